package com.galnodor.dugui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvedor.config.ESUserInfoEntity;
import com.solvedor.config.UserEntity;
import com.solvedor.config.UserSpf;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.util.JsonUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import backend.Backend;
import testing.TestSupport;

/**
 * A certified driver (seed user 1001) signed in against the backend stand-in, and the screen
 * helpers the dugui tests share.
 */
public final class DriverSession {

    private DriverSession() {
    }

    public static void signIn() {
        TestSupport.startBackend();
        TestSupport.runLocationService();
        OPENED.clear();
        UserSpf.clearAll();
        Backend.state().tokens.put("tk-driver", "1001");
        UserSpf.setBearerAuthorization("tk-driver");
        ESUserInfoEntity.DatasetBean user = new ESUserInfoEntity.DatasetBean();
        user.setLoginName("13800000001");
        UserSpf.setEsUserEntity(user);
        Object member = Backend.state().find("users", "users", "id", "1001").get("member");
        UserSpf.setUserEntity(JsonUtil.json2Object(JsonUtil.object2Json(
                Collections.singletonMap("dataset", Collections.singletonList(Collections.singletonMap("memberInfo", member)))), UserEntity.class));
    }

    /** The seed driver's record in the stand-in. */
    public static Map<String, Object> driver() {
        return Backend.state().find("dugui", "drivers", "userId", "1001");
    }

    /** Opens a route as the app's module links do, and shows the page it starts. */
    public static <T extends Activity> T route(String path) {
        ARouter.getInstance().build(path).navigation();
        // the route's interceptors run off the main thread; the start is posted back to it
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Shows the activity an intent starts. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            org.robolectric.android.controller.ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
            OPENED.add(screen);
            idle();
            return (T) screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    /** Leaves the screens opened so far (paused, stopped, destroyed), which ends their background loops. */
    public static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> screen : OPENED) {
            screen.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** The activity the given one started last. */
    public static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started");
        return intent;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until no request is under way (twice in a row, 50 ms apart) and the answers are shown. */
    public static void settle() {
        int[] quiet = {0};
        TestSupport.idleUntil(() -> {
            quiet[0] = RetrofitUtil.getClient().dispatcher().runningCallsCount() == 0 ? quiet[0] + 1 : 0;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return quiet[0] >= 2;
        });
        idle();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Waits for a list to show count rows, laid out. */
    public static RecyclerView rows(RecyclerView rcv, int count) {
        TestSupport.idleUntil(() -> rcv.getAdapter() != null && rcv.getAdapter().getItemCount() == count);
        rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rcv.layout(0, 0, 1080, 4000);
        return rcv;
    }

    /** A view of the row at position. */
    public static <V extends View> V row(RecyclerView rcv, int position, int id) {
        return rcv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Taps an item of a list dialog. */
    public static void choose(MaterialDialog dialog, int index) {
        View list = dialog.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        click(((android.view.ViewGroup) list).getChildAt(index));
    }

    /** Adds a camera photo (a JPEG of the stand-in's data) to a picture box of the activity (its add button, then 拍照); it shows there. */
    public static void photo(Activity host, android.view.ViewGroup box) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        int uploads = Backend.state().recorded("upload").size();
        click(box.getChildAt(box.getChildCount() - 1));
        choose((MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog(), 1);
        try {
            java.io.File file = java.io.File.createTempFile("photo", ".jpg");
            java.nio.file.Files.copy(DriverSession.class.getResourceAsStream("/backend/eir/B2001P.jpg"), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("imgPath", file.getPath()));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        TestSupport.idleUntil(() -> Backend.state().recorded("upload").size() > uploads);
        settle();
        if (((android.widget.ImageView) ((android.view.ViewGroup) box.getChildAt(box.getChildCount() - 2)).getChildAt(0)).getDrawable() == null) {
            throw new AssertionError("the photo does not show");
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
