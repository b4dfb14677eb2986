package testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.solvedor.config.ServerConfig;
import com.solvedor.http.RetrofitUtil;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The device's part of starting the app: screen and touch. Starts the backend stand-in, launches the
 * manifest's launcher activity (MyApp runs first), follows the activities it starts, and prints the
 * screen: top activity, visible texts, dialog, last toast, with target/screen-N.png.
 * With -Dstart.script=FILE it then carries out FILE's commands, one a line, each followed by that print:
 * tap ID_OR_TEXT | type ID TEXT ($SMS: the code of the last SMS) | draw ID POINTS (a gesture over a 3x3 grid, e.g. 0125) | back | wait
 * Run it with: mvn -q test -Dtest=AppStart [-Dstart.script=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int screen;

    @Test
    public void start() throws Exception {
        Backend.start(ServerConfig.APP_SERVER_URL);
        TestSupport.runLocationService();
        Application app = RuntimeEnvironment.getApplication();
        // the user allows what the app asks for
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("application: " + app.getClass().getName());
        open(launch);
        settle();
        show("start");
        String script = System.getProperty("start.script");
        if (script != null && !script.isEmpty()) {
            for (String line : Files.readAllLines(new File(script).toPath())) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                run(line.trim());
                settle();
                show(line.trim());
            }
        }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("open: " + cls.getName());
        if (!stack.isEmpty()) top().pause().stop();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Runs the main looper and waits for network work, following started and finished activities. */
    private void settle() throws Exception {
        int quiet = 0;
        long end = System.currentTimeMillis() + 15_000;
        while (quiet < 4 && System.currentTimeMillis() < end) {
            // the device's clock moves on with the wait below
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                quiet = 0;
                continue;
            }
            while (!stack.isEmpty() && top().get().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) top().restart().resume();
            }
            boolean busy = RetrofitUtil.getClient() != null && RetrofitUtil.getClient().dispatcher().runningCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(60);
        }
    }

    private void run(String line) throws Exception {
        String[] parts = line.split("\\s+", 3);
        switch (parts[0]) {
            case "tap": {
                View v = find(line.substring(4).trim());
                while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                if (v == null) throw new IllegalArgumentException("nothing to tap: " + line);
                v.performClick();
                break;
            }
            case "type":
                editText(find(parts[1])).setText(parts.length > 2 ? parts[2].replace("$SMS", lastSms()) : "");
                break;
            case "draw":
                draw(find(parts[1]), parts[2]);
                break;
            case "back": {
                Dialog d = dialog();
                if (d != null) d.onBackPressed();
                else top().get().onBackPressed();
                break;
            }
            case "wait":
                Thread.sleep(1500);
                break;
            default:
                throw new IllegalArgumentException("unknown command: " + line);
        }
    }

    /** The latest dialog while it shows over the top activity (another activity's dialog is hidden or gone with it). */
    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity && c != top().get() ? null : d;
    }

    /** The code of the last SMS the stand-in sent, as the user reads it on the phone. */
    private static String lastSms() {
        List<Map<String, Object>> sms = Backend.state().recorded("sms");
        return sms.isEmpty() ? "" : String.valueOf(sms.get(sms.size() - 1).get("code"));
    }

    /** A view by id name, else by its visible text; the dialog first, then the activity. */
    private View find(String what) {
        List<View> roots = new ArrayList<>();
        Dialog d = dialog();
        if (d != null) roots.add(d.getWindow().getDecorView());
        roots.add(top().get().getWindow().getDecorView());
        int id = top().get().getResources().getIdentifier(what, "id", top().get().getPackageName());
        for (View root : roots) {
            View v = id != 0 ? root.findViewById(id) : null;
            if (v != null && v.isShown()) return v;
            v = byText(root, what);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view " + what);
    }

    private static View byText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) v).getChildAt(i)) ? byText(((ViewGroup) v).getChildAt(i), text) : null;
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view itself when it is an EditText, else its first EditText inside. */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** Touches down on the first point of a 3x3 grid over the view, moves through the others, lifts. */
    private static void draw(View v, String points) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length(); i++) {
            int p = points.charAt(i) - '0';
            float x = v.getWidth() * (p % 3 * 2 + 1) / 6f, y = v.getHeight() * (p / 3 * 2 + 1) / 6f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, y, 0));
            if (i == points.length() - 1) {
                v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20 + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    private void show(String step) throws Exception {
        Activity activity = top().get();
        System.out.println("== " + step);
        System.out.println("activity: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        texts(decor, "  ");
        Dialog d = dialog();
        if (d != null) {
            System.out.println("dialog:");
            texts(d.getWindow().getDecorView(), "  ");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("last toast: " + toast);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            canvas.translate((decor.getWidth() - dv.getWidth()) / 2f, (decor.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        File png = new File("target/screen-" + (screen++) + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getPath());
    }

    private static void texts(View v, String indent) {
        if (!v.isShown()) return;
        if (v instanceof EditText && ((EditText) v).getText().length() == 0) {
            CharSequence hint = ((EditText) v).getHint();
            System.out.println(indent + "edit: [" + (hint == null ? "" : hint) + "]");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String kind = v instanceof EditText ? "edit" : v instanceof CompoundButton
                    ? (((CompoundButton) v).isChecked() ? "checkbox [x]" : "checkbox [ ]") : v.isClickable() ? "button" : "text";
            System.out.println(indent + kind + ": " + ((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (onScreen(((ViewGroup) v).getChildAt(i))) texts(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }

    /** Whether some of the view is on the screen (not a pager's other pages or scrolled away). */
    private static boolean onScreen(View v) {
        return v.getGlobalVisibleRect(new Rect());
    }
}
