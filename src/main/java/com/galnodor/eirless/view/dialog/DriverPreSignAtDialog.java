/*
 * Shows a bottom dialog for picking a new appointment day (one of three tabs) and a time slot,
 * then asks the activity to rebook through rePreSign. It shares state with DriverPreSignActivity:
 * it reads and writes dateType and selectTimeAdapter.timeIndex, fills the activity's own times
 * list, and reads the static mDockAppointTimeEntity. The constructor builds the views, shows only
 * the day tabs that have slots, and preselects a slot. It then clicks the first tab from code,
 * which runs refreshTimeQuantum. That method fills the slots either from local data or, for YICT,
 * from a cached or freshly requested answer that includes remaining counts. Every tab click and
 * the confirm button first check that the server-based day has not changed since the dialog
 * opened.
 */
package com.galnodor.eirless.view.dialog;

import android.app.Dialog;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvedor.config.UserSpf;
import com.solvedor.util.CacheUtil;
import com.solvedor.util.DateUtil;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.ThreadPoolManager;
import com.solvedor.util.Toasts;
import com.solvedor.util.UiUtils;
import com.solvedor.widget.LoadingLayoutHelper;
import com.fasterxml.jackson.core.type.TypeReference;
import com.galnodor.eirless.R;
import com.galnodor.eirless.common.CalendarUtil;
import com.galnodor.eirless.entity.DeclareTimeQuantumEntity;
import com.galnodor.eirless.entity.req.DeclareTimeQuantumReq;
import com.galnodor.eirless.model.ParameterModel;
import com.galnodor.eirless.view.activity.DriverPreSignActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DriverPreSignAtDialog {

	DriverPreSignActivity mActivity;
	public Dialog dialog;
	/**
	 * After initRcvTime this refers to the activity's times list, so refreshRcvTime's clear/addAll
	 * changes the activity's data too.
	 */
	public ArrayList<DeclareTimeQuantumEntity.DeclareTimeBean> times = new ArrayList<>();

	//Dialog 视图元件
	private TextView tvHeadTitle, tvRemark;
	private TextView tvdate1, tvdate2, tvdate3;
	private RecyclerView rcvTime;

	public DriverPreSignAtDialog(DriverPreSignActivity activity) {
		// 初始化dialog,并指明style
		this.mActivity = activity;
		// Defaults to today. The performClick at the end of the constructor sets it again through
		// the first tab.
		mActivity.dateType = CalendarUtil.getOtherDay(0, mActivity.currSystemDate);
		this.dialog = new Dialog(mActivity, R.style.CustomDialogStyle);
		// 设置内容区域
		this.dialog.setContentView(R.layout.dialog_at_driver_pre_sign);
		this.dialog.setCanceledOnTouchOutside(true);

		Window window = this.dialog.getWindow();
		// 设置位置与宽度
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		window.setWindowAnimations(android.R.style.Animation_InputMethod);// 设置window动画
		LinearLayout inflate = (LinearLayout) this.dialog.findViewById(R.id.inflate);

		tvHeadTitle = inflate.findViewById(R.id.tvHeadTitle);
		tvRemark = inflate.findViewById(R.id.tvRemark);
		tvdate1 = inflate.findViewById(R.id.tvdate1);
		tvdate2 = inflate.findViewById(R.id.tvdate2);
		tvdate3 = inflate.findViewById(R.id.tvdate3);


		if (mActivity.wharf.contains("YICT")) {
			tvdate3.setVisibility(View.INVISIBLE);//YICT不显示第三天
		} else {
			tvdate3.setVisibility(View.VISIBLE);
		}

		rcvTime = inflate.findViewById(R.id.rcvTime);

		// The three labels come from the server time in mDockAppointTimeEntity, not the device
		// clock. Adding one day at a time rolls over month and year ends correctly.
		SimpleDateFormat format = new SimpleDateFormat("MM-dd");
		String sf = DriverPreSignActivity.mDockAppointTimeEntity.getCurrSystemTime();
		Date date = DateUtil.getDateFromString(sf);
		Calendar ca = new GregorianCalendar();
		ca.setTime(date);
		String strDate1 = format.format(date);
		ca.add(Calendar.DATE, 1);
		String strDate2 = format.format(ca.getTime());
		ca.add(Calendar.DATE, 1);
		String strDate3 = format.format(ca.getTime());
		tvdate1.setText("今天(" + strDate1 + ")");
		tvdate2.setText("明天(" + strDate2 + ")");
		tvdate3.setText("后天(" + strDate3 + ")");
		// This runs after the YICT check above and overrides it: each tab stays visible only if
		// some day entry matches its date and has slots.
		refreshTvdateVisible(strDate1, strDate2, strDate3);

		// One listener serves the day tabs, confirm and close. It keeps the server date at opening
		// for checkDate to compare against.
		myOnClickListener listener = new myOnClickListener(inflate, date);

		tvdate1.setOnClickListener(listener);
		tvdate2.setOnClickListener(listener);
		tvdate3.setOnClickListener(listener);


		initRcvTime();

		Button display = (Button) inflate.findViewById(R.id.update_confirm);
		display.setOnClickListener(listener);

		ImageView closeOp = inflate.findViewById(R.id.close_op);
		closeOp.setOnClickListener(listener);

		// 当前时间已超过第一个时间段时，选中当前所在的时间段
		if (mActivity.nowHour >= mActivity.selectTimeAdapter.timeIndex[1]) {
			for (int i = 0; i < times.size(); i++) {
				if (mActivity.nowHour >= times.get(i).formatTs()[0] && mActivity.nowHour < times.get(i).formatTs()[1]) {
					mActivity.selectTimeAdapter.timeIndex = times.get(i).formatTs();
				}
			}
		}
		//手动刷新当前时间段
		tvdate1.performClick();

		dialog.show();
	}


	/**
	 * Requires the activity's times to be non-empty, because get(0) becomes the default selection.
	 */
	private void initRcvTime() {
		times = mActivity.times;
		mActivity.selectTimeAdapter.timeIndex = times.get(0).formatTs();
		rcvTime.setNestedScrollingEnabled(false);
		// Three slots per row, laid out vertically.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
		gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
		rcvTime.setHasFixedSize(true);
		rcvTime.setLayoutManager(gridLayoutManager);
		rcvTime.setAdapter(mActivity.selectTimeAdapter);
	}

	/**
	 * 显示或隐藏 (今天、明天、后天)
	 *
	 * @param strDate1 MM-dd
	 * @param strDate2 MM-dd
	 * @param strDate3 MM-dd
	 */
	private void refreshTvdateVisible(String strDate1, String strDate2, String strDate3) {
		// Uses a contains test, so a full date string matches when it contains the MM-dd text.
		// Days with a null or empty slot list keep their tab hidden.
		tvdate1.setVisibility(View.INVISIBLE);
		tvdate2.setVisibility(View.INVISIBLE);
		tvdate3.setVisibility(View.INVISIBLE);
		for (int i = 0; i < DriverPreSignActivity.mDockAppointTimeEntity.getDeclareDateTimeDtoList().size(); i++) {
			DeclareTimeQuantumEntity.DeclareDayVOBean bean = DriverPreSignActivity.mDockAppointTimeEntity.getDeclareDateTimeDtoList().get(i);
			if (bean.getDate().contains(strDate1) && bean.getDeclareTimeQuantumDtoList() != null && bean.getDeclareTimeQuantumDtoList().size() > 0) {
				tvdate1.setVisibility(View.VISIBLE);
			}
			if (bean.getDate().contains(strDate2) && bean.getDeclareTimeQuantumDtoList() != null && bean.getDeclareTimeQuantumDtoList().size() > 0) {
				tvdate2.setVisibility(View.VISIBLE);
			}
			if (bean.getDate().contains(strDate3) && bean.getDeclareTimeQuantumDtoList() != null && bean.getDeclareTimeQuantumDtoList().size() > 0) {
				tvdate3.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setDatePress(TextView... textView) {
		for (TextView item : textView) {
			item.setTextColor(UiUtils.getResources().getColor(R.color.colorPrimary1));//设置选中字体颜色
			item.setBackgroundResource(R.color.white);//设置背景
		}
	}

	public void setDateNormal(TextView... textView) {
		for (TextView item : textView) {
			item.setTextColor(UiUtils.getResources().getColor(R.color.colorTextFF));//设置默认字体颜色
			item.setBackgroundResource(R.color.colorBackground);//设置背景
		}
	}

	public class myOnClickListener implements View.OnClickListener {

		private View rootView;
		private Date openDaliogDate;

		public myOnClickListener(View inflate, Date date) {
			this.rootView = inflate;
			this.openDaliogDate = date;
		}

		/**
		 * 验证打开弹窗时间与当前操作时间是否是同一天
		 * 过期了提示用户重新打开界面
		 */
		private boolean checkDate() {
			// Estimates the current server time as the server time at load plus the device time
			// elapsed since DriverPreSignActivity.startDate. For example, if the server said 23:50
			// and 15 minutes have passed, that gives 00:05 the next day, which no longer equals
			// the open date, so the user is warned and false is returned.
			String strDate = DateUtil.StringToDate(DriverPreSignActivity.mDockAppointTimeEntity.getCurrSystemTime()).getTime() + new Date().getTime() - DriverPreSignActivity.startDate.getTime() + "";
			Date nowDate = new Date(Long.parseLong(strDate));
			SimpleDateFormat calendar = new SimpleDateFormat("yyyy-MM-dd");//获取日期
			String nowDateStr = calendar.format(nowDate);
			String openDateStr = calendar.format(openDaliogDate);
			Calendar ca = new GregorianCalendar();
			ca.setTime(nowDate);
			if (!nowDateStr.equals(openDateStr)) {
				Toasts.showWarningShort(mActivity, "该界面已经过期，请重新打开后再操作！");
				return false;
			}
			return true;
		}

		@Override
		public void onClick(View v) {

			// Each day tab checks the date, highlights itself, dims the other two, sets dateType
			// to day offset 0, 1 or 2 from currSystemDate, and reloads the slots.
			if (v.getId() == R.id.tvdate1) {
				if (!checkDate()) {
					return;
				}
				setDatePress((TextView) v);
				setDateNormal((TextView) rootView.findViewById(R.id.tvdate2), (TextView) rootView.findViewById(R.id.tvdate3));
				mActivity.dateType = CalendarUtil.getOtherDay(0, mActivity.currSystemDate);
				refreshTimeQuantum();

			} else if (v.getId() == R.id.tvdate2) {
				if (!checkDate()) {
					return;
				}
				setDatePress((TextView) v);
				setDateNormal((TextView) rootView.findViewById(R.id.tvdate1), (TextView) rootView.findViewById(R.id.tvdate3));
				mActivity.dateType = CalendarUtil.getOtherDay(1, mActivity.currSystemDate);
				refreshTimeQuantum();
			} else if (v.getId() == R.id.tvdate3) {
				if (!checkDate()) {
					return;
				}
				setDatePress((TextView) v);
				setDateNormal((TextView) rootView.findViewById(R.id.tvdate1), (TextView) rootView.findViewById(R.id.tvdate2));
				mActivity.dateType = CalendarUtil.getOtherDay(2, mActivity.currSystemDate);
				refreshTimeQuantum();

			} else if (v.getId() == R.id.close_op) {
				// Closing skips the date check and rebooks nothing.
				dialog.cancel();
			} else if (v.getId() == R.id.update_confirm) {
				if (!checkDate()) {
					return;
				}
				try {
					// A usable selection needs at least a start and an end value.
					if (mActivity.selectTimeAdapter.timeIndex == null || mActivity.selectTimeAdapter.timeIndex.length < 2) {
						Toasts.showWarningShort(mActivity, "请选择时间段！");
						return;
					}
					String oldStr = mActivity.tvTime.getText().toString();
					// This builds a string in the same form as tvTime's text, so equality means
					// the same day and slot were picked, and no rebooking is needed.
					String newStr = mActivity.dateType + " " + CalendarUtil.getTimeStr(mActivity.selectTimeAdapter.timeIndex);
					if (newStr.equals(oldStr)) {
						Toasts.showWarningShort(mActivity, "改约时间与预约时间一致，不需要改约！");
						return;
					}
					mActivity.rePreSign();
				} catch (Exception e) {
					// Any exception from building the text or from rePreSign is logged and
					// reported, and the dialog still closes below. The early returns above leave
					// it open.
					Log.e(DriverPreSignActivity.class.getName(), "rePreSign failed", e);
					Toasts.showWarningShort(mActivity, "改约失败，请重试！");
				}
				dialog.cancel();
			}

		}
	}


	/**
	 * 刷新指定时间段的数据
	 */
	public void refreshTimeQuantum() {
		// Looks for the first day entry whose date contains dateType. If none matches, null goes
		// into createReq.
		DeclareTimeQuantumEntity.DeclareDayBean declareDayBean = null;
		String appDate = mActivity.dateType;
		for (int i = 0; i < DriverPreSignActivity.mDockAppointTimeEntity.getDeclareDateTimeDtoList().size(); i++) {
			DeclareTimeQuantumEntity.DeclareDayVOBean tmpDeclareDayBean = DriverPreSignActivity.mDockAppointTimeEntity.getDeclareDateTimeDtoList().get(i);
			if (tmpDeclareDayBean.getDate().contains(appDate)) {
				declareDayBean = DeclareTimeQuantumEntity.DeclareDayBean.convertWithDayVO(tmpDeclareDayBean);
				break;
			}
		}

		DeclareTimeQuantumReq declareReq = DeclareTimeQuantumReq.createReq(mActivity.appComSeq, declareDayBean);
		// YICT码头且需查看可预约量时查询接口，缓存未过期时直接使用缓存结果
		if ("YICT".equals(mActivity.dockName) && (mActivity.declareTimeEntity == null || "Y".equals(mActivity.declareTimeEntity.getViewRemainCountFlag()))) {
			LoadingLayoutHelper.showDialogForLoading(mActivity);
			// The cache key is the request's JSON plus the member id, so different days, requests
			// and users each get their own entry.
			String reqCacheKey = JsonUtil.object2Json(declareReq);
			// The cache is read on a pool thread, and both outcomes post back to the UI thread
			// before touching views or the adapter.
			ThreadPoolManager.getInstance().addTask(() -> {
				int reqCacheSec = DriverPreSignActivity.mDockAppointTimeEntity.getDeclareTimeCutSecond();
				DeclareTimeQuantumEntity cacheResult = CacheUtil.get(reqCacheKey + UserSpf.getMemberInfoBean().getId(), new TypeReference<DeclareTimeQuantumEntity>() {
				});
				// A cache hit needs a positive limit, a stored entry, and an age in seconds below
				// the limit. With a 60-second limit and an entry stamped at T, a read at T+59 uses
				// the cache, while one at T+60 sends a new request.
				if (reqCacheSec > 0 && cacheResult != null && (System.currentTimeMillis() / 1000 - cacheResult.getReqCacheTimestamp()) < reqCacheSec) {
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							getDeclareTimeQuantum2View(declareReq, cacheResult, false);
						}
					});
				} else {
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ParameterModel.getInstance().getDeclareTimeQuantum(declareReq)
									.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity)))
									.subscribe(result -> getDeclareTimeQuantum2View(declareReq, result, true));
						}
					});
				}
			});
		} else {
			//直接使用本地时间段数据
			ArrayList<DeclareTimeQuantumEntity.DeclareTimeBean> dayTimes = adapteTimeList(declareReq.getDeclareDetailList().get(0), "N");
			refreshRcvTime(dayTimes);
		}
	}

	/**
	 * Only network results with code "0" are cached, and only when a cache limit is set. Cached
	 * results are not restamped, so their age always counts from the original fetch.
	 */
	private void getDeclareTimeQuantum2View(DeclareTimeQuantumReq declareReq, DeclareTimeQuantumEntity result, boolean isNet) {
		ArrayList<DeclareTimeQuantumEntity.DeclareTimeBean> dayTimes = null;
		if ("0".equals(result.getCode())) {
			//缓存接口返回结果
			if (isNet && DriverPreSignActivity.mDockAppointTimeEntity.getDeclareTimeCutSecond() > 0) {
				String reqCacheKey = JsonUtil.object2Json(declareReq);
				result.setReqCacheTimestamp(System.currentTimeMillis() / 1000);
				CacheUtil.put(reqCacheKey + UserSpf.getMemberInfoBean().getId(), result);
			}

			DeclareTimeQuantumEntity.Dataset dataset = result.getDataset();
			// Remaining counts are used only when the response flag is "Y" and it holds at least
			// one day. The header then switches to the rich-text title, and the remark appears if
			// there is one.
			if ("Y".equals(dataset.getViewRemainCountFlag()) && dataset.getDeclareDetailList().size() > 0) {
				//显示可预约量的时间段适配
				DeclareTimeQuantumEntity.DeclareDayBean responseDaiBean = dataset.getDeclareDetailList().get(0);
				dayTimes = adapteTimeList(responseDaiBean, "Y");
				Spanned spanned = Html.fromHtml("<font color='#171F2D'>修改预约时间  </font><font color='#ff0000'>预约时段下面信息为还柜预约可用量</font>");
				tvHeadTitle.setText(spanned);
				if (StringUtil.isNotEmpty(dataset.getYictZbqYYRemark())) {
					tvRemark.setText(dataset.getYictZbqYYRemark());
					tvRemark.setVisibility(View.VISIBLE);
				} else {
					tvRemark.setVisibility(View.GONE);
				}
			} else {
				//使用请求中的本地时间段数据
				dayTimes = adapteTimeList(declareReq.getDeclareDetailList().get(0), "N");
				tvHeadTitle.setText("修改预约时间");
				tvRemark.setVisibility(View.GONE);
			}

		} else {
			//使用请求中的本地时间段数据
			dayTimes = adapteTimeList(declareReq.getDeclareDetailList().get(0), "N");
		}
		refreshRcvTime(dayTimes);
		// Cancels the loading indicator that refreshTimeQuantum opened for the cached or network
		// path.
		LoadingLayoutHelper.cancelDialogForLoading();
	}

	/**
	 * 刷新时间段数据
	 *
	 * @param adaptTimeList 适配后的时间段列表
	 */
	private void refreshRcvTime(ArrayList<DeclareTimeQuantumEntity.DeclareTimeBean> adaptTimeList) {
		// Refills the shared list in place and gives that same list back to the adapter.
		times.clear();
		times.addAll(adaptTimeList);
		mActivity.selectTimeAdapter.setItems(times);
	}

	/**
	 * 适配时间段列表：写入可预约量标记，查看可预约量时同步本地时间段的过期状态
	 *
	 * @param responseDaiBean     时间段数据
	 * @param viewRemainCountFlag 查看可预约量标记
	 * @return 适配后的时间段列表
	 */
	private ArrayList<DeclareTimeQuantumEntity.DeclareTimeBean> adapteTimeList(DeclareTimeQuantumEntity.DeclareDayBean responseDaiBean, String viewRemainCountFlag) {
		DeclareTimeQuantumEntity.DeclareDayBean bookday = null;
		ArrayList<DeclareTimeQuantumEntity.DeclareTimeBean> dayTimes = null;
		// Only for "Y" is the matching local day found, and here by exact date equality. Its
		// expired flags are then copied to the response slots by position, so the local day needs
		// at least as many slots as the response.
		if ("Y".equals(viewRemainCountFlag)) {
			for (int j = 0; j < DriverPreSignActivity.mDockAppointTimeEntity.getDeclareDateTimeDtoList().size(); j++) {
				DeclareTimeQuantumEntity.DeclareDayVOBean declareDayBookBean = DriverPreSignActivity.mDockAppointTimeEntity.getDeclareDateTimeDtoList().get(j);
				if (declareDayBookBean.getDate().equals(responseDaiBean.getDate())) {
					bookday = DeclareTimeQuantumEntity.DeclareDayBean.convertWithDayVO(declareDayBookBean);
					break;
				}
			}
		}
		dayTimes = new ArrayList<>();
		for (int i = 0; i < responseDaiBean.getTimeQuantumList().size(); i++) {
			DeclareTimeQuantumEntity.DeclareTimeBean time = responseDaiBean.getTimeQuantumList().get(i);
			// Tags the slot beans from responseDaiBean in place and adds those same objects to the
			// returned list.
			time.setViewRemainCountFlag(viewRemainCountFlag);
			if("Y".equals(viewRemainCountFlag) && bookday!=null){
				time.setExpiredTime(bookday.getTimeQuantumList().get(i).isExpiredTime());
			}
			dayTimes.add(time);
		}
		return dayTimes;
	}

}
