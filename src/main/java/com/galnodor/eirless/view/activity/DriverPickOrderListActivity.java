/*
 * Shows a driver the counts for four terminals and opens DriverPreSignActivity for the terminal
 * row that is tapped. Each onResume asks TrailerModel for counts and passes this activity as the
 * IDriverPreSignListView. queryBillQuantityOfPort2View writes two counts per terminal into
 * TextViews and stores that terminal's appComSeq in a field, which onclick later hands to startAt.
 * The help menu item opens DriverPreSignDialog when tapped, and the dialog opens by itself when
 * the AccountSpf flag is false. An optional "title" extra replaces the toolbar title.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseActivity;
import com.solvedor.config.AccountSpf;
import com.solvedor.config.UserSpf;
import com.solvedor.util.StringUtil;
import com.galnodor.eirless.R;
import com.galnodor.eirless.entity.DriverPreSignListEntity;
import com.galnodor.eirless.model.TrailerModel;
import com.galnodor.eirless.view.dialog.DriverPreSignDialog;
import com.galnodor.eirless.view.intfc.IDriverPreSignListView;

import java.util.ArrayList;

public class DriverPickOrderListActivity extends BaseActivity implements IDriverPreSignListView {


    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.tvYICT1)
    TextView tvYICT1;
    @BindView(R.id.tvYICT2)
    TextView tvYICT2;
    @BindView(R.id.tvSCT1)
    TextView tvSCT1;
    @BindView(R.id.tvSCT2)
    TextView tvSCT2;
    @BindView(R.id.tvCCT1)
    TextView tvCCT1;
    @BindView(R.id.tvCCT2)
    TextView tvCCT2;
    @BindView(R.id.tvDCB1)
    TextView tvDCB1;
    @BindView(R.id.tvDCB2)
    TextView tvDCB2;
    @BindView(R.id.llYICT)
    LinearLayout llYICT;
    @BindView(R.id.llSCT)
    LinearLayout llSCT;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.llCCT)
    LinearLayout llCCT;
    @BindView(R.id.llDCB)
    LinearLayout llDCB;

    /**
     * Per-terminal appComSeq values, set only by queryBillQuantityOfPort2View. Until a matching
     * row arrives with code "0", they stay null and startAt sends null as the extra.
     */
    private String YICT;
    private String SCT;
    private String CCT;
    private String DCB;
    /**
     * Kept from onCreateOptionsMenu so that both calls to DriverPreSignDialog.show receive the
     * same help item.
     */
    MenuItem menuItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_pre_sign_list;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
        // The title extra is optional; the toolbar title is replaced only when
        // StringUtil.isNotEmpty accepts the value.
        String intentTitle = getIntent().getStringExtra("title");
        if (StringUtil.isNotEmpty(intentTitle)) {
            setActionBarTitle(intentTitle);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, not once in init, so the counts are requested again after
        // returning from DriverPreSignActivity.
        super.onResume();
        TrailerModel.getInstance().queryBillQuantityOfPort(this, "DRIVER", UserSpf.getMemberInfoBean().getId());
    }

    @OnClick({R.id.llYICT, R.id.llSCT, R.id.llCCT, R.id.llDCB})
    public void onclick(View view) {
        // Maps the tapped row to its stored appComSeq and a display label. The else-if chain means
        // one click starts at most one activity.
        if (view.getId() == R.id.llYICT) {
            startAt(YICT, "盐田码头(YICT)");
        } else if (view.getId() == R.id.llSCT) {
            startAt(SCT, "蛇口码头(SCT)");
        } else if (view.getId() == R.id.llCCT) {
            startAt(CCT, "赤湾码头(CCT)");
        } else if (view.getId() == R.id.llDCB) {
            startAt(DCB, "大铲湾码头(DCB)");
        }
    }

    private void startAt(String appComSeq, String wharf) {
        Intent intent = new Intent(this, DriverPreSignActivity.class);
        intent.putExtra("appComSeq", appComSeq);
        intent.putExtra("wharf", wharf);
        // Sends the fully qualified runtime class name, e.g.
        // com.galnodor.eirless.view.activity.DriverPickOrderListActivity.
        intent.putExtra("fromActivity", getClass().getName());
        startActivity(intent);
    }

    @Override
    public void queryBillQuantityOfPort2View(DriverPreSignListEntity entity) {
        // Only code "0" is applied; any other code leaves the texts and appComSeq fields as they
        // were. Rows are matched on comShort ignoring case, so "yict" fills the YICT row. Rows
        // with other names are skipped, and a repeated name overwrites the values from the earlier
        // row.
        if ("0".equals(entity.getCode())) {
            ArrayList<DriverPreSignListEntity.DatasetBean> dataset = entity.getDataset();
            if (dataset != null && dataset.size() > 0) {
                for (DriverPreSignListEntity.DatasetBean datasetBean : dataset) {
                    if ("YICT".equalsIgnoreCase(datasetBean.getComShort())) {
                        setText(tvYICT1, "未交单业务：", datasetBean.getPreregistAble());
                        setText(tvYICT2, "已交单待处理业务：", datasetBean.getQrcode());
                        YICT = datasetBean.getAppComSeq();
                    } else if ("SCT".equalsIgnoreCase(datasetBean.getComShort())) {
                        setText(tvSCT1, "未交单业务：", datasetBean.getPreregistAble());
                        setText(tvSCT2, "已交单待处理业务：", datasetBean.getQrcode());
                        SCT = datasetBean.getAppComSeq();
                    } else if ("CCT".equalsIgnoreCase(datasetBean.getComShort())) {
                        setText(tvCCT1, "未交单业务：", datasetBean.getPreregistAble());
                        setText(tvCCT2, "已交单待处理业务：", datasetBean.getQrcode());
                        CCT = datasetBean.getAppComSeq();
                    } else if ("DCB".equalsIgnoreCase(datasetBean.getComShort())) {
                        setText(tvDCB1, "未交单业务：", datasetBean.getPreregistAble());
                        setText(tvDCB2, "已交单待处理业务：", datasetBean.getQrcode());
                        DCB = datasetBean.getAppComSeq();
                    }
                }
            }
        }
    }

    public void  setText(TextView textView, String first, String last) {
        // Renders the label, a space, then the value in colour #0c182c. For example, ("X：", "3")
        // becomes X： <font color='#0c182c'>3</font>. A null value is concatenated as the text
        // "null".
        textView.setText(Html.fromHtml(first + " <font color='#0c182c'>" + last + "</font>"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        menuItem = menu.findItem(R.id.action_help);
        // The dialog opens on its own only while this AccountSpf flag is false; the help item can
        // open it at any time.
        if (!AccountSpf.isShowDriverPreSignDialog()) {
            DriverPreSignDialog.show(this, menuItem);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_help) {
            DriverPreSignDialog.show(this, menuItem);
        }
        // Calls super even after handling help, so the base class still receives the item.
        return super.onOptionsItemSelected(item);
    }
}
