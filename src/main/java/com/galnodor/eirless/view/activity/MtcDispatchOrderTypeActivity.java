/*
 * Lets the user choose whether a dispatch, reassignment or transfer of orders is done by driver or
 * by plate, then opens MtcManagerSelectDrivertActivity. init reads the mode and the order ids from
 * the launching intent and sets whoEnter, eirIds and eirStatue. viewClick later uses these to
 * choose the extras for the selection screen. Both choices start that screen for a result, and a
 * successful result is passed back to this screen's caller before it closes.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseActivity;
import com.galnodor.eirless.R;
import com.galnodor.eirless.common.MlispContent;
import com.galnodor.eirless.entity.MtcReceiveOrderEntity;

public class MtcDispatchOrderTypeActivity extends BaseActivity {


    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.tvByDriver)
    TextView tvByDriver;
    @BindView(R.id.llByDriver)
    LinearLayout llByDriver;
    @BindView(R.id.tvByPlate)
    TextView tvByPlate;
    @BindView(R.id.llByPlate)
    LinearLayout llByPlate;


    /**
     * Holds comma-separated order ids from "eirBillId" in mode 1. In modes 2 and 3 it is replaced
     * by the "query_driver" extra.
     */
    private String eirIds;
    private MtcReceiveOrderEntity.DatasetBean mReceiveOrderItem;

    private int whoEnter; //用来区分是正常派单1还是改派2还是转单3
    /**
     * Decides which extras viewClick sends: sendEir for mode 1 and for any unrecognised mode,
     * chuangeEir for modes 2 and 3.
     */
    private ManagerEirListActivity.EirListEnter eirStatue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mtc_dispatch_order_type;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
        // A missing extra defaults to 1, the normal dispatch path.
        whoEnter = getIntent().getIntExtra(MlispContent.INTENT_SELECT_DISPATCH, 1);
        eirIds = getIntent().getStringExtra("eirBillId");// eirId
        eirStatue = ManagerEirListActivity.EirListEnter.valueOf("sendEir");
        // Modes other than 1, 2 or 3 match no case, so the title and button labels stay as the
        // layout sets them and eirStatue remains sendEir.
        switch (whoEnter) {
            case 1:
                setActionBarTitle("请选择派单方式");
                tvByDriver.setText("按司机派单");
                tvByPlate.setText("按车牌派单");
                break;
            case 2:
                eirIds = getIntent().getExtras().getString("query_driver");
                setActionBarTitle("请选择改派方式");
                eirStatue = ManagerEirListActivity.EirListEnter.chuangeEir;
                tvByDriver.setText("按司机改派");
                tvByPlate.setText("按车牌改派");
                break;
            case 3:
                // Mode 3 carries the value as an int extra, so it is turned into a string here; a
                // missing extra gives "0".
                eirIds = "" + getIntent().getIntExtra("query_driver", 0);
                setActionBarTitle("请选择转单方式");
                eirStatue = ManagerEirListActivity.EirListEnter.chuangeEir;
                tvByDriver.setText("按司机转单");
                tvByPlate.setText("按车牌转单");
                break;
        }


    }


    @OnClick({R.id.llByDriver, R.id.llByPlate})
    public void viewClick(View v) {
        int i = v.getId();
        if (i == R.id.llByDriver) {
            Intent intent = new Intent(this, MtcManagerSelectDrivertActivity.class);//选司机派单
            // The driver choice sends code 1 for sendEir and code 2 for chuangeEir.
            switch (eirStatue) {
                case sendEir:
                    intent.putExtra(MlispContent.BUNDEL_DRIVER, eirIds);
                    intent.putExtra(MlispContent.INTENT_SELECT_DRIVER, 1);
                    // Counts the comma-separated ids, for example "12,34,56" gives 3. Java's split
                    // drops trailing empty strings, so "12,34," gives 2.
                    intent.putExtra("num", eirIds.split(",").length);
                    break;
                case chuangeEir:
                    intent.putExtra(MlispContent.BUNDEL_DRIVER, eirIds);
                    intent.putExtra(MlispContent.INTENT_SELECT_DRIVER, 2);
                    break;
            }

            startActivityForResult(intent, 1);
        } else if (i == R.id.llByPlate) {
            Intent intent = new Intent(this, MtcManagerSelectDrivertActivity.class);
            switch (eirStatue) {
                case sendEir:
                    intent.putExtra(MlispContent.BUNDEL_DRIVER, eirIds);
                    // The plate choice uses codes 11 and 12, which keeps it apart from the driver
                    // codes 1 and 2 sent to the same target screen.
                    intent.putExtra(MlispContent.INTENT_SELECT_DRIVER, 11);
                    break;
                case chuangeEir:
                    intent.putExtra(MlispContent.BUNDEL_DRIVER, eirIds);
                    intent.putExtra(MlispContent.INTENT_SELECT_DRIVER, 12);
                    break;
            }
            startActivityForResult(intent, 1);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted. On RESULT_OK the outcome is forwarded and this chooser
        // closes; otherwise it stays open for another pick.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
