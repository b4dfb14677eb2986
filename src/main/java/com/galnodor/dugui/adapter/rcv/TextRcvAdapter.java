/*
 * Shows a list of strings, one chip view per string. Row clicks are wired through the base
 * adapter's initClick, so a subclass can set an item click listener. The holder's tv is public so
 * that subclasses can restyle the chip.
 */
package com.galnodor.dugui.adapter.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.dugui.R;
import com.solvedor.base.BaseRcvAdapter;

/**
 * A list of texts, one chip each.
 */
public class TextRcvAdapter extends BaseRcvAdapter<String, TextRcvAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_chip, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Runs once per created holder, not on every bind.
        initClick(view, holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv.setText(getItem(position));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv;

        public ViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
        }
    }
}
