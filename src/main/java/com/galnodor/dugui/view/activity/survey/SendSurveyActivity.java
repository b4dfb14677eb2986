/*
 * Collects one answer per survey question for a given shelf number and survey sequence and submits
 * them. start puts both values in the intent, init reads them, and initRcv builds the question
 * list with a submit footer and loads the questions through getSurveyQuestion. The footer button
 * checks that each question has a selection, converts the adapter's beans into a QuestionResultDto
 * held in a field, and submitSurvey posts that DTO and closes the screen on success.
 */
package com.galnodor.dugui.view.activity.survey;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.solvedor.util.SoftKeyInputHidWidget;
import com.solvedor.util.Toasts;
import com.solvedor.util.UiUtils;
import com.solvedor.widget.HFRRecyclerView.SmartRecyclerAdapter;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.galnodor.dugui.R;
import com.galnodor.dugui.adapter.rcv.SendSurveyAdapter;
import com.galnodor.dugui.entity.QuestionResultDto;
import com.galnodor.dugui.entity.SurveyEntity;
import com.galnodor.dugui.model.SurveyModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Collection;

public class SendSurveyActivity extends BaseActivity {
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
    private View btnSubmit;
    private View footView;
    private SendSurveyAdapter mSendSurveyAdapter;//rcv适配器

    /**
     * Reused across submit attempts; each click replaces its item list, business number and survey
     * sequence before posting.
     */
    QuestionResultDto questionResultDto = new QuestionResultDto();

    public static void start(Activity activity, String shelfNo, int surveySeq) {
        Intent intent = new Intent(activity, SendSurveyActivity.class);
        intent.putExtra("shelfNo", shelfNo);
        intent.putExtra("surveySeq", surveySeq);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_survey;
    }

    @Override
    protected void init() {
        initToolbar4(lBar);

        Intent intent = getIntent();
        shelfNo = intent.getStringExtra("shelfNo");
        // A missing surveySeq extra reads back as 0 and is used as is for loading and submitting.
        surveySeq = intent.getIntExtra("surveySeq",0);

        initRcv();
        SoftKeyInputHidWidget.assistActivity(this);
    }

    private void initRcv() {
        mSendSurveyAdapter = new SendSurveyAdapter(this);

        // Inflated without a parent, so the XML layout params are dropped and the minimum width is
        // set from UiUtils.getResolution instead.
        footView = LayoutInflater.from(this).inflate(R.layout.item_survey4, null, false);
        btnSubmit = footView.findViewById(R.id.btnSubmit);
        footView.setMinimumWidth(UiUtils.getResolution(this)[0]);

        // The question adapter is wrapped so the submit footer sits after the last question; the
        // RecyclerView gets the wrapper, while answers are still read from mSendSurveyAdapter.
        SmartRecyclerAdapter smartRecyclerAdapter = new SmartRecyclerAdapter(mSendSurveyAdapter);
        smartRecyclerAdapter.setFooterView(footView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(manager);
        rcv.setAdapter(smartRecyclerAdapter);

        progressLayout.showLoading();
        getSurveyQuestion();

            btnSubmit.setOnClickListener(v->{
                ArrayList<SurveyEntity.DatasetBean> list = mSendSurveyAdapter.getList();
                // Nothing happens if the adapter has no list yet.
                if(list == null) return;
                // Every question must have at least one entry in its value map; the first empty
                // one shows a warning and aborts before the DTO is touched.
                for (SurveyEntity.DatasetBean bean : list)
                    if(bean.getValueMap().size() == 0){
                        Toasts.showWarningShort(this, "请完整填写评价");
                        return;
                    }

                ArrayList<QuestionResultDto.QuestionResultItem> questionResultItems = new ArrayList<>();
                questionResultDto.setResultItems(questionResultItems);
                questionResultDto.setBusinessNo(shelfNo);
                questionResultDto.setSurveySeq(surveySeq);
                for (SurveyEntity.DatasetBean bean : list) {
                    // The value map is ignored for these types, and the question must have at
                    // least one item, or get(0) throws.
                    if(bean.getType() == 3 || bean.getType() ==  4){//取第一项的值
                        QuestionResultDto.QuestionResultItem questionResultItem = new QuestionResultDto.QuestionResultItem();
                        questionResultItem.setSurveyQuestionSeq(bean.getSurveyQuestionSeq());
                        questionResultItem.setValue(bean.getSurveyQuestionItems().get(0).getValue());
                        questionResultItems.add(questionResultItem);
                        continue;
                    }

                    Collection<SurveyEntity.DatasetBean.SurveyQuestionItemsBean> itemsBeans = bean.getValueMap().values();
                    if(itemsBeans.size() == 0) {
                        continue;
                    }
                    // Selected values are joined with commas and the trailing comma dropped:
                    // values "2" and "5" build "2,5," and end as "2,5".
                    StringBuilder sb = new StringBuilder();
                    for (SurveyEntity.DatasetBean.SurveyQuestionItemsBean itemsBean : itemsBeans) {
                        sb.append(itemsBean.getValue());
                        sb.append(",");
                    }
                    QuestionResultDto.QuestionResultItem questionResultItem = new QuestionResultDto.QuestionResultItem();
                    // With a single empty value the builder holds just "," of length 1, so no
                    // value is set and the item is sent without one.
                    if(sb.length() > 1)
                        questionResultItem.setValue(sb.substring(0,sb.length() - 1));
                    questionResultItem.setSurveyQuestionSeq(bean.getSurveyQuestionSeq());
                    questionResultItems.add(questionResultItem);
                }

                submitSurvey();
            });
    }

    /**
     * On code "0" the activity finishes; otherwise the server message is shown and the user stays
     * on the filled form to try again.
     */
    private void submitSurvey() {
        SurveyModel.getInstance().submitSurvey(questionResultDto)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(bean->{
                    if("0".equals(bean.getCode())){
                        Toasts.showSuccessShort(this, "提交成功");
                        finish();
                    }else{
                        Toasts.showErrorShort(this, bean.getMessage());
                    }
                });
    }

    private void getSurveyQuestion(){
        SurveyModel.getInstance().getSurveyQuestion(surveySeq)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(entity->{
                    // Progress is hidden before the code check; on failure the hint offers a retry
                    // that calls this method again.
                    progressLayout.hide();
                    if("0".equals(entity.getCode())){
                        mSendSurveyAdapter.addAll(entity.getDataset());
                    }else{
                        progressLayout.showHint("请求失败", v->{
                            getSurveyQuestion();
                        });
                    }
                });
    }
}
