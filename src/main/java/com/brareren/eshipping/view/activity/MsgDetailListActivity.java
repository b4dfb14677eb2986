/*
 * Shows a paged message list for one module code, with the title and code supplied by start
 * through intent extras. loadData requests page pageNo, and refreshRev handles both first-page and
 * load-more responses. Pull-to-refresh resets pageNo to 1, load-more increments it, and a failed
 * later page rolls it back. Tapping a message posts it on RxBus as event 513; a long press offers
 * deletion, after which the list reloads from page 1.
 */
package com.brareren.eshipping.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseRcvAdapter;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brareren.eshipping.R;
import com.brareren.eshipping.adapter.MsgDetailAdapter;
import com.brareren.eshipping.entity.ModuleDetailMsgEntity;
import com.brareren.eshipping.entity.ModuleEntity;
import com.brareren.eshipping.entity.MsgDataEntity;
import com.brareren.eshipping.model.AppBizModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import gorden.rxbus2.RxBus;

import java.util.ArrayList;

public class MsgDetailListActivity extends BaseActivity {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.lBar)
	LinearLayout lBar;
	@BindView(R.id.refresh)
	TwinklingRefreshLayout refresh;
	@BindView(R.id.rcv)
	RecyclerView rcv;
	@BindView(R.id.progressLayout)
	MyProgressLayout progressLayout;
	@BindView(R.id.flStatus)
	FrameLayout flStatus;

	/**
	 * Both values are read from the extras that start puts in the intent.
	 */
	private String title,moduleCode;

	private MsgDetailAdapter msgDetailAdapter;

	public static void start(Context context, String title,String moduleCode) {
		Intent starter = new Intent(context, MsgDetailListActivity.class);
		starter.putExtra("title",title);
		starter.putExtra("moduleCode",moduleCode);
		context.startActivity(starter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_app_msg_list;
	}

	@Override
	protected void init() {
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		moduleCode = intent.getStringExtra("moduleCode");

		initCustomToolbar(lBar,true, R.mipmap.back_gray);

		// The suffix is added only when a title was passed; otherwise the toolbar title is left
		// unchanged.
		if(StringUtil.isNotEmpty(title)) toolbar.setTitle(title + "消息列表");
		intRcv();
		// The loading view stays up until refreshRev hides it on success or replaces it with a
		// hint.
		progressLayout.showLoading();
		loadData();
	}


	/**
	 * The current pageNo is used, so callers set it before calling; every response goes to
	 * refreshRev.
	 */
	public void loadData() {
		AppBizModel.moduleMsgList(moduleCode,pageNo)
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe(
						this::refreshRev
				);
	}

	private void intRcv() {

		msgDetailAdapter = new MsgDetailAdapter();

		refresh.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				pageNo = 1;
				loadData();
			}
			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				// The page is advanced before loading; refreshRev steps it back if that page
				// fails.
				pageNo++;
				loadData();
			}
		});

		refresh.setEnableLoadmore(true);
		rcv.setHasFixedSize(true);

		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(RecyclerView.VERTICAL);
		rcv.setLayoutManager(manager);

		rcv.setAdapter(msgDetailAdapter);

		msgDetailAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				MsgDataEntity.DataBean item = msgDetailAdapter.getItem(position);

				navigateToModule(item);
			}
		});

		msgDetailAdapter.setOnItemLongClickListener(new BaseRcvAdapter.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(View v, int position) {

				// The item is captured here because the dialog callback's own position parameter
				// is the index within the dialog's list, not the adapter position.
				MsgDataEntity.DataBean delItem = msgDetailAdapter.getItem(position);

				new MaterialDialog.Builder(MsgDetailListActivity.this)
						.items("删除消息")
						.itemsCallback(new MaterialDialog.ListCallback() {
							@Override
							public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
								deleteMsg(delItem.getId());
							}
						})
						.show();
				// Returning true consumes the long press, so no click is fired after it.
				return true;
			}
		});
	}

	private void navigateToModule(MsgDataEntity.DataBean item) {

		// Messages without a link do nothing when tapped.
		if(StringUtil.isEmpty(item.getMsgLink()) ) return;


		ModuleEntity moduleEntity = new ModuleEntity();
		moduleEntity.setModuleCode(item.getAppCode());
		moduleEntity.setModuleUrl( item.getMsgLink() );
		// Subscribers to event code 513 receive the message's app code and link wrapped in a
		// ModuleEntity.
		RxBus.get().send(513, moduleEntity );
	}

	private void deleteMsg(String id) {
		LoadingLayoutHelper.showDialogForLoading(this);
		AppBizModel.delMsg(id)
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe(bean -> {
					LoadingLayoutHelper.cancelDialogForLoading();

					if("200".equals(bean.getCode())) {
						Toasts.showSuccessShort(MsgDetailListActivity.this,bean.getMessage());

						// Reloads from page 1 after a successful delete.
						pageNo = 1;
						// A page-1 response clears the adapter in refreshRev, so the deleted row
						// disappears.
						loadData();
					}else {
						Toasts.showErrorShort(MsgDetailListActivity.this,bean.getMessage());
					}
				});

	}

	private void refreshRev(ModuleDetailMsgEntity msgDataEntity) {
		if("200".equals(msgDataEntity.getCode())) {

			ModuleDetailMsgEntity.DataBean data = msgDataEntity.getData();
			progressLayout.hide();
			// When total is 0, pageTotal keeps its previous value.
			totalCount = data.getTotal();
			if(totalCount > 0) {
				// This is a ceiling division: a total of 25 with a pageSize of 10 gives 2 + 1 = 3
				// pages, and a total of 20 gives exactly 2.
				pageTotal = totalCount / pageSize + ( (totalCount % pageSize == 0) ? 0 : 1 );
			}
			ArrayList<MsgDataEntity.DataBean> list = data.getList();
			if (pageNo == 1) {
				// On page 1 the old rows are cleared before adding, so a refresh replaces the list
				// instead of appending to it.
				msgDetailAdapter.clear();
				refresh.finishRefreshing();
			}
			else {
				refresh.finishLoadmore();
			}
			msgDetailAdapter.addAll(list);
			// An empty result shows a "no data" hint whose tap retries the same page.
			if(msgDetailAdapter.getList() == null || msgDetailAdapter.getList().size() == 0) {
				progressLayout.showHint("暂无数据！",v -> {
					progressLayout.showLoading();
					loadData();
				});
			}else {
				// Load-more stays enabled only while pages remain; for example, page 3 of 3 turns
				// it off.
				if (pageNo < pageTotal) {
					refresh.setEnableLoadmore(true);
					refresh.setAutoLoadMore(true);
				}
				else {
					refresh.setEnableLoadmore(false);
					refresh.setAutoLoadMore(false);
				}
			}

		} else { // 数据加载异常
			if (pageNo == 1) {
				refresh.finishRefreshing();
			}
			else {
				refresh.finishLoadmore();
				// Rolling back lets the next load-more request the same failed page again.
				pageNo--;
			}
			// The error hint replaces the view only while the progress layout is showing;
			// otherwise the rows already loaded stay visible.
			if (progressLayout.getVisibility() == View.VISIBLE) {
				msgDetailAdapter.notifyDataSetChanged();
				progressLayout.showHint(msgDataEntity.getMessage(), v -> {
					progressLayout.showLoading();
					loadData();
				});
			}
		}
	}

}
