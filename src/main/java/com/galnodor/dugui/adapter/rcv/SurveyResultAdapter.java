/*
 * Lists answered questions, each as a numbered title and one TextView holding the answer. For
 * choice types 1 and 2, the stored value is a comma-separated list of item values, each turned
 * into its item's label and joined with a full-width comma. Other types show the value as stored.
 */
package com.galnodor.dugui.adapter.rcv;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.dugui.R;
import com.galnodor.dugui.entity.SurveyEntity;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A submitted survey, read-only: each question with its answer (choice values shown by their labels).
 */
public class SurveyResultAdapter extends BaseRcvAdapter<SurveyEntity.DatasetBean, SurveyResultAdapter.ViewHolder> {

    public SurveyResultAdapter(Activity activity) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_survey, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SurveyEntity.DatasetBean bean = getItem(position);
        holder.tvTitle.setText((position + 1) + "." + bean.getTitle());
        // Clearing first keeps a recycled row at a single answer view.
        holder.llItems.removeAllViews();
        String answer = StringUtil.isEmpty(bean.getValue(), "");
        if (bean.getType() == 1 || bean.getType() == 2) {
            List<String> labels = new ArrayList<>();
            for (String value : StringUtil.splitToList(",", answer)) {
                // A value with no matching item shows as itself, and when several items share a
                // value the last label wins; "1,3" with items 1→A and 3→C becomes "A，C".
                String label = value;
                if (bean.getSurveyQuestionItems() != null) {
                    for (SurveyEntity.DatasetBean.SurveyQuestionItemsBean item : bean.getSurveyQuestionItems()) {
                        if (value.equals(item.getValue())) label = item.getLabel();
                    }
                }
                labels.add(label);
            }
            answer = StringUtil.join(labels, "，");
        }
        // A fresh TextView is built from the row's own context on each bind.
        TextView tv = new TextView(holder.itemView.getContext());
        tv.setText(answer);
        holder.llItems.addView(tv);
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
