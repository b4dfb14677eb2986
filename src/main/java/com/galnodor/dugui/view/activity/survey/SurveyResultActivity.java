/*
 * Shows the saved answers of a survey for one shelf number. start passes the shelf number and
 * survey sequence as extras, init reads them before calling initRcv, and getSurveyResult requests
 * the results from SurveyModel with both values, then adds the returned dataset to the list
 * adapter or shows a retry hint.
 */
package com.galnodor.dugui.view.activity.survey;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.solvedor.util.SoftKeyInputHidWidget;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.galnodor.dugui.R;
import com.galnodor.dugui.adapter.rcv.SurveyResultAdapter;
import com.galnodor.dugui.entity.QuestionResultDto;
import com.galnodor.dugui.model.SurveyModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class SurveyResultActivity extends BaseActivity {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.l_bar)
    LinearLayout lBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_status)
    FrameLayout flStatus;
    @BindView(R.id.progress_layout)
    MyProgressLayout progressLayout;

    private String shelfNo;
    private int surveySeq;
    private SurveyResultAdapter mSurveyResultAdapter;//rcv适配器

    QuestionResultDto questionResultDto = new QuestionResultDto();

    public static void start(Activity activity, String shelfNo, int surveySeq) {
        Intent intent = new Intent(activity, SurveyResultActivity.class);
        intent.putExtra("shelfNo", shelfNo);
        intent.putExtra("surveySeq", surveySeq);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_survey_result;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        shelfNo = intent.getStringExtra("shelfNo");
        // A missing surveySeq extra reads as 0 and is sent to the request unchanged.
        surveySeq = intent.getIntExtra("surveySeq",0);

        initToolbar4(lBar);

        // initRcv starts the request, so the extras must already be read at this point.
        initRcv();
        SoftKeyInputHidWidget.assistActivity(this);
    }

    private void initRcv() {
        mSurveyResultAdapter = new SurveyResultAdapter(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(manager);
        rcv.setAdapter(mSurveyResultAdapter);

        progressLayout.showLoading();
        getSurveyResult();
    }

    private void getSurveyResult(){
        // AutoDispose disposes the subscription with this activity's lifecycle, so a response
        // arriving after destruction is not delivered to the callback.
        SurveyModel.getInstance().getSurveyResult(surveySeq, shelfNo)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(entity->{
                    // Progress is hidden first; on failure the hint's retry calls this method
                    // again without showing the loading view.
                    progressLayout.hide();
                    if("0".equals(entity.getCode())){
                        mSurveyResultAdapter.addAll(entity.getDataset());
                    }else{
                        progressLayout.showHint("请求失败", v->{
                            getSurveyResult();
                        });
                    }
                });
    }
}
