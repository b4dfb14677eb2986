/*
 * Renders each survey question as a numbered title, with input controls rebuilt on every bind: one
 * EditText for text types 3 and 4, or a CheckBox per item for the other types. Answers are written
 * straight into the question beans in list. getList exposes that list so the caller can read the
 * answers when submitting. addAll appends items and redraws the whole list.
 */
package com.galnodor.dugui.adapter.rcv;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.dugui.R;
import com.galnodor.dugui.entity.SurveyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions of a survey to answer. Choice questions (type 1 one, 2 several) keep the chosen
 * items in the question's valueMap; text questions (3, 4) keep the text in their first item's value,
 * and that item stands in valueMap while there is text, so an answered question never has it empty.
 */
public class SendSurveyAdapter extends RecyclerView.Adapter<SendSurveyAdapter.ViewHolder> {

    private final Activity mActivity;
    /**
     * Owned by the adapter; addAll only appends and never clears it.
     */
    private final ArrayList<SurveyEntity.DatasetBean> list = new ArrayList<>();

    public SendSurveyAdapter(Activity activity) {
        mActivity = activity;
    }

    public ArrayList<SurveyEntity.DatasetBean> getList() {
        return list;
    }

    public void addAll(List<SurveyEntity.DatasetBean> items) {
        // A null argument adds nothing, but the list still redraws.
        if (items != null) list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_survey, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SurveyEntity.DatasetBean bean = list.get(position);
        // Numbering starts at 1 from the position, so the third row reads "3." followed by the
        // title.
        holder.tvTitle.setText((position + 1) + "." + bean.getTitle());
        // Controls are rebuilt on every bind, so the old views of a recycled row, and their
        // listeners, are removed first.
        holder.llItems.removeAllViews();
        List<SurveyEntity.DatasetBean.SurveyQuestionItemsBean> items = bean.getSurveyQuestionItems();
        // A question without items shows only its title, since a text question keeps its answer in
        // item 0.
        if (items == null || items.isEmpty()) return;
        if (bean.getType() == 3 || bean.getType() == 4) {
            EditText et = new EditText(mActivity);
            et.setHint("请输入");
            // setText runs before the watcher is added, so filling in the saved value does not
            // rewrite valueMap.
            et.setText(items.get(0).getValue());
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    items.get(0).setValue(s.toString());
                    // valueMap is emptied on every edit and refilled under the current text, so it
                    // holds at most one entry; typing "ab" leaves only the key "ab".
                    bean.getValueMap().clear();
                    if (s.length() > 0) bean.getValueMap().put(s.toString(), items.get(0));
                }
            });
            holder.llItems.addView(et);
            return;
        }
        for (SurveyEntity.DatasetBean.SurveyQuestionItemsBean item : items) {
            CheckBox cb = new CheckBox(mActivity);
            cb.setText(item.getLabel());
            // The checked state is read from valueMap by item value, so it survives rebinding and
            // scrolling.
            cb.setChecked(bean.getValueMap().containsKey(item.getValue()));
            cb.setOnClickListener(v -> {
                if (cb.isChecked()) {
                    // For single choice, clearing before the put keeps exactly one entry; type 2
                    // adds to the map instead.
                    if (bean.getType() == 1) bean.getValueMap().clear();
                    bean.getValueMap().put(item.getValue(), item);
                } else {
                    bean.getValueMap().remove(item.getValue());
                }
                // For a single-choice question the row is rebound so the other boxes uncheck to
                // match the cleared map; multiple choice needs no redraw because only the tapped
                // box changed.
                if (bean.getType() == 1) notifyItemChanged(holder.getAdapterPosition());
            });
            holder.llItems.addView(cb);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        LinearLayout llItems;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            llItems = view.findViewById(R.id.llItems);
        }
    }
}
