/*
 * Photo-list adapter for an exception report. The caller adds local paths through add, and
 * pathMap, which is shared with the caller, is keyed by those paths. Each row loads its image
 * through GlideUtil and has a delete button. Deleting removes the path's pathMap entry and its
 * row, then refreshes the whole list.
 */
package com.galnodor.eirless.adapter.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.util.GlideUtil;
import com.galnodor.eirless.R;

/**
 * The exception photos of a report; removing one also drops its uploaded path from pathMap.
 */
public class ExceptionImageRcvAdapter extends BaseRcvAdapter<String, ExceptionImageRcvAdapter.ViewHolder> {

    private final BaseActivity mActivity;
    private final ArrayMap<String, String> pathMap;

    public ExceptionImageRcvAdapter(BaseActivity activity, ArrayMap<String, String> pathMap) {
        mActivity = activity;
        this.pathMap = pathMap;
    }

    /**
     * Appends to the end and redraws every row.
     */
    public void add(String path) {
        getList().add(path);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exception_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String path = getItem(position);
        GlideUtil.loadImage3(mActivity, holder.ivImage, path);
        // The listener captures the path rather than the position, so it still removes the right
        // photo after rows shift.
        holder.ivDelete.setOnClickListener(v -> {
            pathMap.remove(path);
            // List.remove(Object) drops only the first equal path if the same path was added
            // twice.
            getList().remove(path);
            notifyDataSetChanged();
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage, ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }
    }
}
