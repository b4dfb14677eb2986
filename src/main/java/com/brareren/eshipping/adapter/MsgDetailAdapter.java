package com.brareren.eshipping.adapter;

import android.view.ViewGroup;

/**
 * One module's messages: the home page's message rows; taps and long presses go to the listeners.
 */
public class MsgDetailAdapter extends HomeMsgAdapter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        initClick(holder.itemView, holder);
        return holder;
    }
}
