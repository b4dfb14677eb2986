/*
 * Covers the survey screen reached from the status-0 page of the export records. The survey helper
 * routes to that list, taps a row's survey label and opens the started activity. Each question is
 * a row whose llItems container holds choice views or an input. The tests answer and submit, then
 * check the stored answers and the trade's survey status. Other tests view an already answered
 * survey and retry after a failed question fetch.
 */
package com.galnodor.dugui;

import static com.galnodor.dugui.DriverSession.click;
import static com.galnodor.dugui.DriverSession.open;
import static com.galnodor.dugui.DriverSession.route;
import static com.galnodor.dugui.DriverSession.row;
import static com.galnodor.dugui.DriverSession.rows;
import static com.galnodor.dugui.DriverSession.started;
import static com.galnodor.dugui.ExportOrdersTest.hint;
import static com.galnodor.dugui.ExportRecordsTest.records;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testing.TestSupport.idleUntil;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.dugui.view.activity.export.ExportRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Job: surveys of finished export trades, answered and viewed. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    @Before
    public void setUp() {
        DriverSession.signIn();
    }

    /** The survey screen of the finished record at row, opened from its survey label. */
    private static Activity survey(int row) {
        // Routes anew on each call, so every test gets a fresh record list; here row 0 leads to an
        // unanswered survey and row 1 to an answered one.
        ExportRecordActivity records = route("/bem/export_order");
        click(row(records(records, 0, 2), row, R.id.tv_survey));
        return open(started(records));
    }

    /**
     * The option container of the question at position; callers pick a choice or an input by its
     * child index.
     */
    private static ViewGroup items(RecyclerView rcv, int position) {
        return rcv.getChildAt(position).findViewById(R.id.llItems);
    }

    @Test
    public void theQuestionsAreAnsweredAndTheAnswersStored() {
        Activity survey = survey(0);
        RecyclerView rcv = rows(survey.findViewById(R.id.rcv), 4);
        assertEquals("1.调度员服务态度", ((TextView) rcv.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        // The first question takes its first choice, and the second question takes its first and
        // third choices, which the answers below store as A,C.
        click(items(rcv, 0).getChildAt(0));
        click(items(rows(rcv, 4), 1).getChildAt(0));
        click(items(rcv, 1).getChildAt(2));
        // Submitting while the text question is still empty stops at a toast and leaves the screen
        // open.
        click(survey.findViewById(R.id.btnSubmit));
        assertEquals("请完整填写评价", ShadowToast.getTextOfLatestToast());
        assertFalse(survey.isFinishing());
        ((EditText) items(rcv, 2).getChildAt(0)).setText("装货很快");
        click(survey.findViewById(R.id.btnSubmit));
        idleUntil(survey::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The new answer is the second entry of surveyAnswers; its resultItems values in order are
        // the three choices and the typed text, and the trade's surveyStatus becomes 2.
        List<?> answers = (List<?>) Backend.state().list("dugui", "surveyAnswers").get(1).get("resultItems");
        assertEquals("[A, A,C, 装货很快]", answers.stream().map(a -> ((Map<?, ?>) a).get("value")).collect(java.util.stream.Collectors.toList()).toString());
        assertEquals(2, Backend.state().find("dugui", "trades", "tradeId", "T9103").get("surveyStatus"));
    }

    @Test
    public void aSubmittedSurveyShowsItsAnswers() {
        // An answered survey shows three rows whose item text views hold the stored answers
        // instead of choices.
        RecyclerView rcv = rows(survey(1).findViewById(R.id.rcv), 3);
        assertEquals("好", ((TextView) items(rcv, 0).getChildAt(0)).getText().toString());
        assertEquals("等待时间长，装货不规范", ((TextView) items(rcv, 1).getChildAt(0)).getText().toString());
        assertEquals("希望缩短等待时间", ((TextView) items(rcv, 2).getChildAt(0)).getText().toString());
    }

    @Test
    public void questionsThatCannotBeLoadedOfferARetry() {
        // Removing the first survey makes the question fetch fail, so the progress layout shows
        // the failure hint. After a copy of the survey is put back, tapping the layout's fourth
        // child retries and the four questions load.
        Map<String, Object> survey = Backend.state().list("dugui", "surveys").remove(0);
        Activity screen = survey(0);
        View progress = screen.findViewById(R.id.progress_layout);
        idleUntil(() -> "请求失败".equals(hint(progress)));
        Backend.state().list("dugui", "surveys").add(new LinkedHashMap<>(survey));
        click(((ViewGroup) ((ViewGroup) progress).getChildAt(0)).getChildAt(3));
        rows(screen.findViewById(R.id.rcv), 4);
    }
}
