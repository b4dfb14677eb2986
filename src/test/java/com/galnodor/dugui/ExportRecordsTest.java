/*
 * Drives the export-record screens under Robolectric against the in-process Backend. Each test
 * signs in, routes to the record list, and acts on rows and dialogs. It then checks both the shown
 * views and what Backend.state() stored or recorded. The static records helper is shared with
 * SurveyTest, and ExportOrdersTest supplies page and the titled dialog lookup. The steps must run
 * in order, because each dialog or activity only exists after the click before it has been
 * processed.
 */
package com.galnodor.dugui;

import static com.galnodor.dugui.DriverSession.click;
import static com.galnodor.dugui.DriverSession.open;
import static com.galnodor.dugui.DriverSession.route;
import static com.galnodor.dugui.DriverSession.row;
import static com.galnodor.dugui.DriverSession.rows;
import static com.galnodor.dugui.DriverSession.started;
import static com.galnodor.dugui.DriverSession.text;
import static com.galnodor.dugui.ExportOrdersTest.page;
import static org.junit.Assert.assertEquals;
import static testing.TestSupport.idleUntil;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galnodor.dugui.view.activity.ExPDFActivity;
import com.galnodor.dugui.view.activity.export.ExportOrderDetailActivity;
import com.galnodor.dugui.view.activity.export.ExportRecordActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.solvedor.view.ManagerShowPictureActivity;
import com.solvedor.widget.stepsview.StepsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Job: export records, cancelling a trade, the order detail and its contract PDF. */
@RunWith(RobolectricTestRunner.class)
public class ExportRecordsTest {

    /**
     * Every test starts from a signed-in driver, and the route calls below depend on that session.
     */
    @Before
    public void setUp() {
        DriverSession.signIn();
    }

    /**
     * Finds the page of the record list whose operationStatus argument matches, takes its
     * RecyclerView, and waits through rows until it holds count children, so callers can read row
     * views directly. For example, records(a, 1, 3) returns the list of the status-1 page once
     * three rows are laid out.
     */
    static RecyclerView records(ExportRecordActivity activity, int operationStatus, int count) {
        return rows(page(activity, "operationStatus", operationStatus).findViewById(R.id.rcv), count);
    }

    @Test
    public void recordsShowTheirStepAndCancellingAfterFeedbackBeganAsksAgain() {
        ExportRecordActivity records = route("/bem/export_order");
        RecyclerView ongoing = records(records, 1, 3);
        // Waits for the status-0 page to load its two rows as well, before the first ongoing row
        // is inspected.
        records(records, 0, 2);
        assertEquals("待到厂确认", text(ongoing.getChildAt(0), R.id.tv_curr_status));
        // The first row's step bar is checked by its completed index and its label count, not by
        // how it is drawn.
        StepsView steps = row(ongoing, 0, R.id.stepsView);
        assertEquals(1, steps.getCompletedPosition());
        assertEquals(5, steps.getLabels().length);

        // Cancelling asks for a reason first; choosing index 0 and confirming sends the cancel,
        // and a follow-up dialog with the message below then asks again.
        click(row(ongoing, 0, R.id.tv_cancel));
        MaterialDialog reasons = ExportOrdersTest.titled("请选择取消原因");
        reasons.setSelectedIndex(0);
        click(reasons.getActionButton(DialogAction.POSITIVE));
        String message = "您已开始做柜反馈，取消将影响您的信用分，是否继续取消？";
        // Right after the click, the reason dialog can still be the latest one, so the test idles
        // until the newest dialog is a MaterialDialog carrying exactly this message.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && message.equals(String.valueOf(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText())));
        MaterialDialog again = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(again.getActionButton(DialogAction.POSITIVE));
        // Confirming again removes the trade from the page, leaving two of three rows, and the
        // recorded cancel call carries confirmCancel Y.
        rows(ongoing, 2);
        assertEquals("交易取消", Backend.state().find("dugui", "trades", "tradeId", "T9105").get("tradeStatus"));
        assertEquals("Y", Backend.state().recorded("cancel-ex-trade").get(0).get("confirmCancel"));
    }

    @Test
    public void theDetailShowsItsDocumentsAndTheContractOpensAsPdf() {
        ExportRecordActivity records = route("/bem/export_order");
        // The second row's navigation action opens a chooser; its first entry ends in a toast
        // rather than a started activity when the map app is absent.
        click(row(records(records, 1, 3), 1, R.id.tv_navigation));
        DriverSession.choose((MaterialDialog) ShadowDialog.getLatestDialog(), 0);
        assertEquals("您还未安装高德地图，请安装后重试", ShadowToast.getTextOfLatestToast());
        click(row(records(records, 1, 3), 1, R.id.ll_item));
        // Tapping the row body starts the detail screen, which open builds from the started
        // intent.
        ExportOrderDetailActivity detail = open(started(records));
        assertEquals("出口", text(detail.getWindow().getDecorView(), R.id.tvBusinessType));
        assertEquals("刘芳/13900000031", text(detail.getWindow().getDecorView(), R.id.tvApUsername));
        assertEquals("未还柜", text(detail.getWindow().getDecorView(), R.id.tvReturnExamineStatus));
        // With no entrust bill, that link only toasts, while the dispatch bill link starts the
        // picture viewer.
        click(detail.findViewById(R.id.tvEntrustBill));
        assertEquals("没有客户委托单信息", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.llDispatchBillUrl));
        assertEquals(ManagerShowPictureActivity.class.getName(), started(detail).getComponent().getClassName());

        click(detail.findViewById(R.id.tvExContact));
        ExPDFActivity pdf = open(started(detail));
        PDFView view = pdf.findViewById(R.id.pdfView);
        // The PDF loads asynchronously; its progress layout turns GONE once loading ends, and only
        // then is the page count reliable.
        idleUntil(() -> pdf.findViewById(R.id.progressLayout).getVisibility() == View.GONE);
        assertEquals(1, view.getPageCount());
        DriverSession.closeAll(); // leaving the viewer closes the PDF's file
    }
}
