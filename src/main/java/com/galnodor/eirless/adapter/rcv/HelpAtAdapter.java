/*
 * FAQ adapter in which at most one answer is open at a time, tracked by the index in open. Each
 * bind numbers the question, renders the answer as HTML, and shows it only on the open row. A tap
 * toggles that row and redraws all rows, so the previously open answer closes.
 */
package com.galnodor.eirless.adapter.rcv;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseRcvAdapter;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.HelpEntity;

/**
 * Questions with their answers; tapping a question opens or closes its answer.
 */
public class HelpAtAdapter extends BaseRcvAdapter<HelpEntity.DatasetBean, HelpAtAdapter.ViewHolder> {

    /**
     * -1 means all answers are closed.
     */
    private int open = -1;

    public HelpAtAdapter(BaseActivity activity) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_at_help, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HelpEntity.DatasetBean bean = getItem(position);
        // Numbering starts at 1; e.g. position 0 shows "1、" before the question.
        holder.tvQuestion.setText((position + 1) + "、" + bean.getHelp_question());
        // A null answer shows as empty text instead of going to Html.fromHtml.
        holder.tvAnswer.setText(bean.getHelp_answer() == null ? "" : Html.fromHtml(bean.getHelp_answer()));
        holder.tvAnswer.setVisibility(position == open ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Uses the holder's position at tap time; e.g. with open at 2, tapping row 2 gives -1
            // and tapping row 5 gives 5.
            open = open == holder.getAdapterPosition() ? -1 : holder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestion, tvAnswer;

        public ViewHolder(View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tvQuestion);
            tvAnswer = itemView.findViewById(R.id.tvAnswer);
        }
    }
}
