/*
 * Shows the outcome of a received order and offers follow-up navigation. init picks the image and
 * buttons from the "code" extra, and when the passed item has no dispatch feed source it asks
 * DriverModel for a pickup recommendation. The response comes back to recommend2Pickup2View, which
 * opens a RecommendBillDialog. The submit button pops the activity stack back to the home screen,
 * or to the order-receiving screen if home is absent.
 */
package com.galnodor.eirless.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.IBaseView;
import com.solvedor.util.StringUtil;
import com.galnodor.dugui.entity.PrintBillsEntity;
import com.galnodor.eirless.R;
import com.galnodor.eirless.R2;
import com.galnodor.eirless.entity.ReceiveOrderEntity;
import com.galnodor.eirless.model.DriverModel;
import com.galnodor.eirless.view.dialog.RecommendBillDialog;

import java.io.Serializable;

public class OrderSuccessfullyActivity extends BaseActivity implements IBaseView {

  @BindView(R2.id.iv)
  ImageView iv;
  @BindView(R2.id.line)
  View line;
  @BindView(R2.id.button_pre)
  Button buttonPre;
  @BindView(R2.id.button_sumit)
  Button buttonSumit;
  @BindView(R2.id.linear_button)
  LinearLayout linearButton;
  @BindView(R2.id.toolbar)
  Toolbar toolbar;
  @BindView(R2.id.lBar)
  LinearLayout lBar;
  @BindView(R2.id.flStatus)
  FrameLayout flStatus;
  private ReceiveOrderEntity.DatasetBean mReceiveOrderItem;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_order_successfully;
  }

  @Override
  protected void init() {
    initToolbar(lBar);
    Intent intent = getIntent();
    // Only "Y" keeps both buttons. Any other value, including a missing extra, switches the image,
    // hides the booking button and relabels submit as "返回首页" (back to home).
    if ("Y".equals(intent.getStringExtra("code"))) {
      iv.setImageResource(R.mipmap.matou);
    } else {
      iv.setImageResource(R.mipmap.duichang);
      buttonPre.setVisibility(View.GONE);
      buttonSumit.setText("返回首页");
    }
    Serializable serializable = intent.getSerializableExtra("item");
    // An item that is absent or of another type skips the recommendation request entirely.
    if (serializable instanceof ReceiveOrderEntity.DatasetBean) {
      mReceiveOrderItem = (ReceiveOrderEntity.DatasetBean) serializable;
      String mFeedDispSource = mReceiveOrderItem.getFeedDispSource();
      if (StringUtil.isEmpty(mFeedDispSource)) {
        DriverModel.getInstance().recommend2Pickup(this,
                "BEM",
                mReceiveOrderItem.getBusinessType(),
                mReceiveOrderItem.getFinalPickupSeq(),
                mReceiveOrderItem.getFinalReturnSeq());
      }
    }
  }

  @OnClick({R2.id.button_pre, R2.id.button_sumit})
  public void viewClick(View view) {
    if (view.getId() == R.id.button_pre) {
      startActivity(new Intent(this, PortYardAppointmentActivity.class));
      finish();
    }
    if (view.getId() == R.id.button_sumit) {
      // The home screen is preferred; if it is on the stack, the stack is cut back to it and its
      // pager is moved to the first page.
      IndexActivity indexActivity;
      Activity activity = ActivityControl.getActivity(IndexActivity.class.getName());
      if (activity != null) {
        indexActivity = (IndexActivity) activity;
        ActivityControl.removeUntil(activity);
        if (indexActivity != null && indexActivity.vpHome != null)
          indexActivity.vpHome.setCurrentItem(0);
      } else {
        // Falls back to the order-receiving screen, and if neither screen is found this activity
        // simply finishes.
        activity = ActivityControl.getActivity(ReceiveOrderActivity.class.getName());
      }
      if (activity != null) {
        ActivityControl.removeUntil(activity);
      } else {
        finish();
      }
    }
  }

  /**
   * The dialog is opened only for response code "0"; any other response shows nothing.
   */
  public void recommend2Pickup2View(PrintBillsEntity mRecommendBillEntity) {
    if ("0".equals(mRecommendBillEntity.getCode())) {
      new RecommendBillDialog(this, mRecommendBillEntity);
    }
  }
}
