/*
 * Lets a manager choose how the selected records are dispatched, reassigned or transferred: by
 * driver, by plate, to a company, or through the Mtc option. init reads the launch intent once,
 * hides the two rows that dispatchType rules out, and sets the title and row labels for the entry
 * path. viewClick then sends the stored ids, num, and booking and certificate numbers to the
 * matching selection screen, together with a numeric mode code. onActivityResult closes this
 * screen with RESULT_OK once that screen succeeds, so the success passes back to this screen's
 * caller.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseActivity;
import com.solvedor.config.UserSpf;
import com.galnodor.eirless.R;
import com.galnodor.eirless.common.MlispContent;

public class ManagerSelectDispatchTypeActivity extends BaseActivity {
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.llByDriver)
    LinearLayout llByDriver;
    @BindView(R.id.llByCompany)
    LinearLayout llByCompany;
    @BindView(R.id.llByMtc)
    LinearLayout llByMtc;
    @BindView(R.id.llByPlate)
    LinearLayout llByPlate;
    @BindView(R.id.ivByDriver)
    ImageView ivByDriver;
    @BindView(R.id.ivByPlate)
    ImageView ivByPlate;
    @BindView(R.id.tvByDriver)
    TextView tvByDriver;
    @BindView(R.id.tvByCompany)
    TextView tvByCompany;
    @BindView(R.id.tvByMtc)
    TextView tvByMtc;
    @BindView(R.id.tvByPlate)
    TextView tvByPlate;

    /**
     * These are filled in by init from the launch intent and read by viewClick. bookingNos and
     * certificateNos are set only on the dispatch path (whoEnter 1) and stay null on every other
     * path.
     */
    private String certificateNos;
    private String eirIds;
    private String bookingNos;
    /**
     * Decides which extras viewClick forwards. It is parsed with valueOf, so the string extra must
     * match a constant name exactly or init throws.
     */
    private ManagerEirListActivity.EirListEnter eirStatue;
    private int whoEnter;
    /**
     * Passed unchanged to every selection screen. It is 0 when the extra is absent.
     */
    private int num;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_select_dispatch_type;
    }

    /**
     * 0 when the extra is absent, which hides no row. 1 keeps driver and plate, 2 keeps company
     * and Mtc, and 3 keeps driver and company. It also picks the company label and the company
     * mode code.
     */
    private int dispatchType;

    @Override
    protected void init() {
        initToolbar(lBar);
        num = getIntent().getIntExtra("num", 0);

        dispatchType = getIntent().getIntExtra("dispatchType", 0);
        if (dispatchType == 1) {
            llByCompany.setVisibility(View.GONE);
            llByMtc.setVisibility(View.GONE);
        } else if (dispatchType == 2) {
            llByPlate.setVisibility(View.GONE);
            llByDriver.setVisibility(View.GONE);
        } else if (dispatchType == 3) {
            llByPlate.setVisibility(View.GONE);
            llByMtc.setVisibility(View.GONE);
        }

        // Role 2 swaps the driver and plate icons for orange variants. Other roles keep the
        // layout's icons.
        if (UserSpf.getRole() == 2) {
            ivByDriver.setImageResource(R.mipmap.icon_siji_orange);
            ivByPlate.setImageResource(R.mipmap.icon_chepai_orange);
        }

        //进入途径: 1 派单  2 改派  3 转单
        whoEnter = getIntent().getIntExtra(MlispContent.INTENT_SELECT_DISPATCH, 0);
        eirStatue = ManagerEirListActivity.EirListEnter.valueOf(getIntent().getStringExtra(MlispContent.INTENT_EIR_STATUE));

        // A whoEnter outside 1 to 3 leaves eirIds null and sets no title or labels.
        switch (whoEnter) {
            case 1:
                // Only this path reads booking and certificate numbers, which viewClick forwards
                // on its sendEir branches.
                eirIds = getIntent().getExtras().getString("query_driver");
                bookingNos = getIntent().getExtras().getString("query_driver_bookingNo");
                certificateNos = getIntent().getExtras().getString("query_driver_certificateNo");
                setActionBarTitle("请选择派单方式");
                tvByDriver.setText("按司机派单");
                tvByPlate.setText("按车牌派单");
                break;
            case 2:
                eirIds = getIntent().getExtras().getString("query_driver");
                setActionBarTitle("请选择改派方式");
                tvByDriver.setText("按司机改派");
                tvByPlate.setText("按车牌改派");
                // The default company label is replaced only when dispatchType is 2. Type 3 writes
                // the same default text again, so it looks the same as every other type.
                tvByCompany.setText("按企业外派");
                if (dispatchType == 2) {
                    tvByCompany.setText("改派给企业");
                } else if (dispatchType == 3) {
                    tvByCompany.setText("按企业外派");
                }
                tvByMtc.setText("改派给车队");
                break;
            case 3:
                // Here the ids arrive as an int extra and are turned into a string, so a missing
                // extra becomes "0" rather than null.
                eirIds = getIntent().getIntExtra("query_driver", 0) + "";
                setActionBarTitle("请选择转单方式");
                tvByDriver.setText("按司机转单");
                tvByPlate.setText("按车牌转单");
                break;
        }
    }

    /**
     * Each row opens its own screen with request code 1, and INTENT_SELECT_DRIVER carries the
     * mode. The codes are driver 1 or 2, plate 11 or 12, company 21 or 22/222, and Mtc 21 or 22;
     * the first code is for sendEir and the second for chuangeEir. For any other eirStatue, the
     * screen opens with only num set.
     */
    @OnClick({R.id.llByDriver, R.id.llByPlate, R.id.llByCompany, R.id.llByMtc})
    public void viewClick(View v) {
        if (v.getId() == R.id.llByDriver) {
            Intent intent = new Intent(this, ManagerSelectDrivertActivity.class);
            intent.putExtra("num", num);
            switch (eirStatue) {
                case sendEir:
                    intent.putExtra(MlispContent.BUNDEL_DRIVER, eirIds);
                    intent.putExtra("query_driver_bookingNo", bookingNos);
                    intent.putExtra("query_driver_certificateNo", certificateNos);
                    intent.putExtra(MlispContent.INTENT_SELECT_DRIVER, 1);
                    break;
                case chuangeEir:
                    intent.putExtra(MlispContent.BUNDEL_DRIVER, eirIds);
                    intent.putExtra(MlispContent.INTENT_SELECT_DRIVER, 2);
                    break;
            }
            startActivityForResult(intent, 1);
        }


        if (v.getId() == R.id.llByPlate) {
            // The plate row opens the same screen as the driver row. Only the mode code, 11 or 12
            // instead of 1 or 2, tells them apart.
            Intent intent = new Intent(this, ManagerSelectDrivertActivity.class);
            intent.putExtra("num", num);
            switch (eirStatue) {
                case sendEir:
                    intent.putExtra(MlispContent.BUNDEL_DRIVER, eirIds);
                    intent.putExtra("query_driver_bookingNo", bookingNos);
                    intent.putExtra("query_driver_certificateNo", certificateNos);
                    intent.putExtra(MlispContent.INTENT_SELECT_DRIVER, 11);
                    break;
                case chuangeEir:
                    intent.putExtra(MlispContent.BUNDEL_DRIVER, eirIds);
                    intent.putExtra(MlispContent.INTENT_SELECT_DRIVER, 12);
                    break;
            }

            startActivityForResult(intent, 1);
        }

        if (v.getId() == R.id.llByCompany) {
            Intent intent = new Intent(this, ManagerSelectPartnerActivity.class);
            intent.putExtra("num", num);
            switch (eirStatue) {
                case sendEir:
                    intent.putExtra(MlispContent.BUNDEL_DRIVER, eirIds);
                    intent.putExtra("query_driver_bookingNo", bookingNos);
                    intent.putExtra("query_driver_certificateNo", certificateNos);
                    intent.putExtra(MlispContent.INTENT_SELECT_DRIVER, 21);
                    break;
                case chuangeEir:
                    intent.putExtra(MlispContent.BUNDEL_DRIVER, eirIds);
                    // The code is 22 for dispatchType 2 and 222 for 3. Any other dispatchType
                    // sends no mode extra, so the partner screen gets only the ids and num.
                    if (dispatchType == 2) {
                        intent.putExtra(MlispContent.INTENT_SELECT_DRIVER, 22);
                    } else if (dispatchType == 3) {
                        intent.putExtra(MlispContent.INTENT_SELECT_DRIVER, 222);
                    }

                    break;
            }
            startActivityForResult(intent, 1);
        }


        if (v.getId() == R.id.llByMtc) {
            // Mtc sends the same codes, 21 and 22, as the company row, so only the target screen
            // distinguishes the two.
            Intent intent = new Intent(this, ManagerSelectMtcActivity.class);
            intent.putExtra("num", num);
            switch (eirStatue) {
                case sendEir:
                    intent.putExtra(MlispContent.BUNDEL_DRIVER, eirIds);
                    intent.putExtra("query_driver_bookingNo", bookingNos);
                    intent.putExtra("query_driver_certificateNo", certificateNos);
                    intent.putExtra(MlispContent.INTENT_SELECT_DRIVER, 21);
                    break;
                case chuangeEir:
                    intent.putExtra(MlispContent.BUNDEL_DRIVER, eirIds);
                    intent.putExtra(MlispContent.INTENT_SELECT_DRIVER, 22);
                    break;
            }
            startActivityForResult(intent, 1);
        }
    }

    /**
     * requestCode is not checked because every row uses 1. On RESULT_OK, this screen reports
     * RESULT_OK to its own caller and closes. Any other result, such as a cancel, keeps it open
     * for another choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
