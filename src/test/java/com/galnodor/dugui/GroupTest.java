/*
 * Exercises the driver-group list under Robolectric. A signed-in driver routes to the list and
 * applies to a group through an input dialog. The test then checks the toast, the row's new label
 * and the group-apply call the Backend recorded. Another test opens the same activity with an
 * applyStatus extra, so that only joined groups are listed. A third makes the driver
 * unauthenticated and expects a refusal dialog with nothing recorded.
 */
package com.galnodor.dugui;

import static com.galnodor.dugui.DriverSession.click;
import static com.galnodor.dugui.DriverSession.open;
import static com.galnodor.dugui.DriverSession.route;
import static com.galnodor.dugui.DriverSession.row;
import static com.galnodor.dugui.DriverSession.rows;
import static com.galnodor.dugui.DriverSession.text;
import static org.junit.Assert.assertEquals;
import static testing.TestSupport.idleUntil;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galnodor.dugui.view.activity.group.GroupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

/** Job: driver groups, listed and applied to. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    @Before
    public void setUp() {
        DriverSession.signIn();
    }

    /** The latest dialog, once it is not the loading one. */
    private static MaterialDialog latestMaterialDialog() {
        // Idles until the newest dialog is a MaterialDialog without a progress bar, so a loading
        // dialog shown while a request runs is passed over and callers get the dialog that follows
        // it.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ((MaterialDialog) ShadowDialog.getLatestDialog()).getProgressBar() == null);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void applyingToAGroupWithAMessageIsRecorded() {
        GroupActivity groups = route("/bem/group_list");
        RecyclerView rcv = rows(groups.findViewById(R.id.rcv), 3);
        assertEquals("已加入", text(rcv.getChildAt(0), R.id.tvApply));

        click(row(rcv, 1, R.id.tvApply));
        // Waits for a dialog with an input field, because until the apply dialog appears the
        // latest dialog can be another one.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getInputEditText() != null);
        MaterialDialog apply = latestMaterialDialog();
        apply.getInputEditText().setText("东部车队司机");
        click(apply.getActionButton(DialogAction.POSITIVE));
        idleUntil(() -> "申请已提交，请等待群主审核".equals(ShadowToast.getTextOfLatestToast()));
        // The first recorded group-apply call carries the second row's group sequence and the
        // typed reason; groupSeq goes through String.valueOf, so a stored number or string both
        // compare equal to "2".
        Map<String, Object> applied = Backend.state().recorded("group-apply").get(0);
        assertEquals("2", String.valueOf(applied.get("groupSeq")));
        assertEquals("东部车队司机", applied.get("applyReason"));
        // After the apply succeeds the list refreshes, and the same row shows the pending label.
        idleUntil(() -> "审核中".equals(text(rcv.getChildAt(1), R.id.tvApply)));
    }

    @Test
    public void myGroupsListsOnlyTheJoinedOne() {
        // Started directly with applyStatus 1 instead of through the route, the list settles at a
        // single row.
        GroupActivity mine = open(new Intent(RuntimeEnvironment.getApplication(), GroupActivity.class).putExtra("applyStatus", "1"));
        RecyclerView rcv = rows(mine.findViewById(R.id.rcv), 1);
        assertEquals("深圳东部渡柜群", text(rcv.getChildAt(0), R.id.tvTitle));
    }

    @Test
    public void anIneligibleApplyShowsTheServersMessage() {
        // Setting authStatus to 0 on the driver map before routing makes the apply fail with the
        // server's message in a dialog, and no group-apply call is recorded.
        DriverSession.driver().put("authStatus", "0");
        GroupActivity groups = route("/bem/group_list");
        click(row(rows(groups.findViewById(R.id.rcv), 3), 2, R.id.tvApply));
        MaterialDialog refused = latestMaterialDialog();
        assertEquals("您还未完成司机认证，暂不能申请加入群组", refused.getContentView().getText().toString());
        assertEquals(0, Backend.state().recorded("group-apply").size());
    }
}
