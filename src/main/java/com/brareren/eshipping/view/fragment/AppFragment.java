/*
 * Shows module navigation groups in a four-column vertical staggered grid and lets the user
 * rearrange modules while the adapter is in edit mode. In edit mode, tapping a module in a non-top
 * group copies it into the top group and re-sorts that group, and tapping a module in the top
 * group removes it. Outside edit mode a tap only shows the module name. Drags start by hand from
 * the long-press listener, and the ItemTouchHelper then reorders group 0's list by adjacent swaps.
 * groupList is read by the click handlers and the drag callback, so group 0 must exist before any
 * drag.
 */
package com.brareren.eshipping.view.fragment;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.solvedor.base.BaseFragment;
import com.solvedor.util.Toasts;
import com.solvedor.widget.HFRRecyclerView.OnRecyclerItemClickListener;
import com.brareren.eshipping.R;
import com.brareren.eshipping.adapter.AppNavRcvGroupAdapter;
import com.brareren.eshipping.entity.ModuleEntity;
import com.brareren.eshipping.entity.ModuleGroupEntity;

import java.util.ArrayList;
import java.util.Collections;

public class AppFragment extends BaseFragment {
    private static final String TAG = AppFragment.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv)
    public RecyclerView rcv;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.lBar)
    View lBar;

    private AppNavRcvGroupAdapter groupAdapter;
    /**
     * Index 0 is the group that the long-press check and onMove treat as reorderable.
     */
    private ArrayList<ModuleGroupEntity> groupList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app;
    }

    @Override
    protected void init() {
        initWindow2(lBar);

        initNavRcv();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        changStatusIconColor(true);
        getNavItems();
    }

    private void initNavRcv() {
        groupList = new ArrayList<>();
        groupAdapter = new AppNavRcvGroupAdapter(mActivity, groupList);
        rcv.setNestedScrollingEnabled(false);
        // Four spans. getMovementFlags allows dragging only when the layout manager is of this
        // staggered grid type.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        rcv.setHasFixedSize(true);
        rcv.setLayoutManager(mLayoutManager);
        rcv.setAdapter(groupAdapter);
        // helper is set by a field initialiser at construction, so it already exists here.
        // Attaching it is what lets startDrag in the long-press handler take effect.
        helper.attachToRecyclerView(rcv);
        rcv.addOnItemTouchListener(new OnRecyclerItemClickListener(rcv) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                Log.d(TAG, "ada " + vh.getAdapterPosition() + " lay " + vh.getLayoutPosition());
                // A drag starts only in edit mode and only for layout positions up to group 0's
                // child count plus one. With 5 modules in group 0, positions 0 to 6 qualify.
                // groupList must hold at least one group.
                if (groupAdapter.isEditMode() && vh.getLayoutPosition() <= groupList.get(0).getBizModuleDtos().size() + 1) {
                    helper.startDrag(vh);
                }
            }
        });
        groupAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                ModuleGroupEntity set = groupList.get(groupPosition);
                ModuleEntity bizModuleDtosBean = set.getBizModuleDtos().get(childPosition);
                if (groupAdapter.isEditMode()) {
                    if (!set.isTopGroup()) {
                        ModuleGroupEntity topGroupEntity = null;
                        // Takes the first group flagged as top. If no group is flagged, the tap
                        // changes nothing but the adapter is still refreshed.
                        for (int i = 0; i < groupList.size(); i++) {
                            ModuleGroupEntity moduleGroupEntity = groupList.get(i);
                            if (moduleGroupEntity.isTopGroup()) {
                                topGroupEntity = moduleGroupEntity;
                                break;
                            }
                        }
                        // contains relies on ModuleEntity equality, so a module already in the top
                        // group is not added twice. The module itself serves as the Comparator
                        // that orders the top group after the add.
                        if (topGroupEntity != null && !topGroupEntity.getBizModuleDtos().contains(bizModuleDtosBean)) {
                            topGroupEntity.getBizModuleDtos().add(bizModuleDtosBean);
                            Collections.sort(topGroupEntity.getBizModuleDtos(), bizModuleDtosBean);
                        }
                    } else {
                        // Removes by index from the top group only, and no other group's list is
                        // touched here.
                        set.getBizModuleDtos().remove(childPosition);
                    }
                    adapter.notifyDataChanged();
                } else {
                    Toasts.showInfoShort(mActivity, bizModuleDtosBean.getModuleName());
                }
            }
        });
    }

    /**
     * Because this is a field initialiser, the callback exists before init() runs. Its methods
     * read groupAdapter and groupList only during a drag, after initNavRcv has set them.
     */
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            //默认不可拖动
            int dragFlags = 0;
            //不支持侧滑，所以swipeFlags为0
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int swipeFlags = 0;
            // Any other layout manager yields zero drag flags, which disables dragging. Swipe
            // flags stay zero in every case.
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                //上下左右都可以拖动
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }

            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Adjacent swaps move one item and shift the rest by one. For example, moving from 2
            // to 5 swaps (2,3), (3,4), (4,5). Adapter positions are converted to indices into
            // group 0's children. Any exception is printed, and the move is reported as not
            // done.
            int fromPosition = 0;
            int toPosition = 0;
            try {
                fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                int fromChild = groupAdapter.getChildPositionForPosition(0, fromPosition);
                int toChild = groupAdapter.getChildPositionForPosition(0, toPosition);
                if (fromChild < 0 || toChild < 0) {
                    return false;
                }

                if (fromChild < toChild) {
                    for (int i = fromChild; i < toChild; i++) {

                        Collections.swap(groupList.get(0).getBizModuleDtos(), i, i + 1);
                    }
                } else {
                    for (int i = fromChild; i > toChild; i--) {
                        Collections.swap(groupList.get(0).getBizModuleDtos(), i, i - 1);
                    }
                }

                // Notified with the adapter positions, not the child indices, since those are the
                // positions the RecyclerView uses.
                groupAdapter.notifyItemMoved(fromPosition, toPosition);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        /**
         * 选中开始拖动或侧滑时震动
         *
         * @param viewHolder
         * @param actionState
         */
        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            // Called when a drag begins and again on return to idle. Only the non-idle change
            // vibrates, for 30 milliseconds.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                //震动
                Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(30);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // With long-press dragging off, the only way a drag starts is helper.startDrag from
            // the item touch listener, which applies the edit-mode and position checks.
            return false;//是否支持长按拖拽
        }
    });

    private void getNavItems() {
    }
}
