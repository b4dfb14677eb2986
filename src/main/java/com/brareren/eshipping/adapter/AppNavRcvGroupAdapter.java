/*
 * Shows module groups in a grouped list, where each group has a title header and one cell per
 * module, with no footer. The edit-mode flag is shared by every header and cell. Tapping the edit
 * label on the top group's header flips the flag and refreshes the whole list. In edit mode that
 * header shows its subtitle in place of the edit label, and every cell shows a corner badge: a
 * remove icon in the top group and an add icon in the other groups. setmGroups swaps in new data
 * and refreshes the list the same way.
 */
package com.brareren.eshipping.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.solvedor.base.BaseActivity;
import com.solvedor.util.GlideUtil;
import com.brareren.eshipping.R;
import com.brareren.eshipping.entity.ModuleEntity;
import com.brareren.eshipping.entity.ModuleGroupEntity;

import java.util.ArrayList;

public class AppNavRcvGroupAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Backing data. Only getGroupCount tolerates null; the other methods index into it directly.
     */
    private ArrayList<ModuleGroupEntity> mGroups;
    /**
     * The constructor casts the context, so it throws ClassCastException unless a BaseActivity is
     * passed.
     */
    BaseActivity mActivity;
    /**
     * Read by both header and cell binding. Change it through setEditMode so that every row is
     * rebound.
     */
    private boolean editMode;//是否 编辑模式
    public AppNavRcvGroupAdapter(Context context, ArrayList<ModuleGroupEntity> groups) {
        super(context);
        this.mActivity = (BaseActivity) context;
        this.mGroups = groups;

    }

    @Override
    public int getGroupCount() {
        return mGroups==null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes the group's module list is non-null, or this throws NullPointerException.
        return mGroups.get(groupPosition).getBizModuleDtos().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header from head_rcv_title, and no group gets a footer.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.head_rcv_title;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_home_nav;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ModuleGroupEntity groupEntity = mGroups.get(groupPosition);
        holder.setText(R.id.tvTitle,groupEntity.getBizGroupName());
        holder.setVisible(R.id.tvEdit,groupEntity.isTopGroup()?View.VISIBLE:View.GONE);
        if(groupEntity.isTopGroup()){
            holder.setVisible(R.id.tvEdit,View.VISIBLE);
            // The listener is set again on each bind because holders are reused. Toggling
            // refreshes the list, which rebinds this header with the new state.
            holder.get(R.id.tvEdit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setEditMode(!editMode);
                }
            });
            // Edit mode hides the edit label and reveals the subtitle. When the subtitle is hidden
            // it uses INVISIBLE, not GONE, so it keeps its space.
            if(editMode){
                holder.setVisible(R.id.tvEdit,View.GONE);
                holder.setVisible(R.id.tvSubtitle,View.VISIBLE);
            }else{
                holder.setVisible(R.id.tvEdit,View.VISIBLE);
                holder.setVisible(R.id.tvSubtitle,View.INVISIBLE);
            }
        }else{
            // Only the top group offers the edit control.
            holder.setVisible(R.id.tvEdit,View.GONE);
            holder.setVisible(R.id.tvSubtitle,View.INVISIBLE);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ModuleGroupEntity moduleGroupEntity = mGroups.get(groupPosition);
        ModuleEntity bizModules=moduleGroupEntity.getBizModuleDtos().get(childPosition);
        // A null module entry returns early and leaves the cell's views as they were.
        if(bizModules==null){return;}
        ImageView ivLogo=holder.get(R.id.ivLogo);
        GlideUtil.loadImage2(mContext,ivLogo,bizModules.getIconUrl(),bizModules.defaultIconRes());
        holder.setText(R.id.tvtTitle,bizModules.getModuleName());
        // Example: in edit mode a cell in the top group gets icon_remove_active and a cell in any
        // other group gets add2. Outside edit mode the badge is GONE.
        if(editMode){
            holder.setVisible(R.id.ivCorner,View.VISIBLE);
            if(moduleGroupEntity.isTopGroup()){
                holder.setImageResource(R.id.ivCorner,R.mipmap.icon_remove_active);
            }else{
                holder.setImageResource(R.id.ivCorner,R.mipmap.add2);
            }
        }else{
            holder.setVisible(R.id.ivCorner,View.GONE);
        }
        // The description view is hidden for every cell in this list.
        holder.setVisible(R.id.tvDescribe,View.GONE);
    }

    public void setmGroups(ArrayList<ModuleGroupEntity> groups) {
        mGroups = groups;
        // Refreshes the whole list, so headers and cells are rebound from the new groups.
        notifyDataChanged();
    }


    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataChanged();
    }
    public boolean isEditMode(){return editMode;}
}
