package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.util.JsonUtil;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.PushApi;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The device's part of starting the app: screen and touch. Starts the backend stand-in, launches the
 * manifest's launcher activity (MyApp runs first), follows the activities it starts (a finished one's
 * result goes back to the one below), and prints the screen: top activity, visible texts, dialog, last
 * toast and notification, a request waiting for another app, with target/screen-N.png.
 * With -Dstart.script=FILE it then carries out FILE's commands, one a line, each followed by that print
 * once what is due within the next second has run (a page sliding):
 * tap ID_OR_TEXT (a text or content description; TEXT#N: the N-th down the list) | longtap ID_OR_TEXT | type ID TEXT ($SMS: the code of the last SMS)
 * | draw ID POINTS (a gesture over a 3x3 grid, e.g. 0125) | back | wait [SECONDS] (the clocks move on too; past 5 s at once)
 * | shoot FILE (the camera) | pick FILE[,FILE] (gallery, file chooser) | scan TEXT | scan CANCEL
 * | link URI (another app opens it) | quicklogin PHONE GESTURE (the eirless app answers its quick-login request) | push TEXT (the server, to the member signed in) | tapnotification | open CLASS
 * A showing popup or dialog takes the commands; a list scrolls down to the view a command names. Typing into a
 * field whose keyboard key is next or done (a picker wheel's number) presses that key. When the last screen
 * closes, the run ends.
 * Run it with: mvn -q test -Dtest=AppStart [-Dstart.script=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h720dp-xhdpi")
public class AppStart {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** How each open activity was started: a request code of 0 or more awaits its result. */
    private final Map<Activity, IntentForResult> started = new HashMap<>();
    /** A request to another app (camera, gallery, file chooser) waiting for its answer. */
    private IntentForResult outside;
    /** The last request to another app that wants no result (a link it opens), or null. */
    private Intent asked;
    private int screen;

    @Test
    public void start() throws Exception {
        Backend.start(ServerConfig.APP_SERVER_URL);
        TestSupport.runLocationService();
        // the user allows what the app asks for
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the phone's graphics are up before any app runs: first used on two threads at once, the host's
        // native buffer support aborts the process
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        // the phone has a camera, and a camera app that takes pictures for others
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("application: " + app.getClass().getName());
        open(launch, new IntentForResult(launch, -1));
        settle();
        show("start");
        String script = System.getProperty("start.script");
        if (script != null && !script.isEmpty()) {
            for (String line : Files.readAllLines(new File(script).toPath())) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                run(line.trim());
                settle();
                if (stack.isEmpty()) {
                    System.out.println("== " + line.trim() + "\nthe app closed");
                    return;
                }
                show(line.trim());
            }
        }
    }

    private void open(Intent intent, IntentForResult request) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("open: " + cls.getName());
        if (!stack.isEmpty()) top().pause().stop();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        started.put(top().get(), request);
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /**
     * Runs the main looper and waits for network work, following started and finished activities; what the
     * looper has due within the next second of the device (a page sliding, a delayed message) runs too.
     */
    private void settle() throws Exception {
        int quiet = 0;
        long end = System.currentTimeMillis() + 15_000, soon = SystemClock.uptimeMillis() + 1000;
        while ((quiet < 4 || due(soon)) && System.currentTimeMillis() < end) {
            // the device's clock moves on with the wait below
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            // a frame is drawn: a sliding page or a flung list moves on
            if (!stack.isEmpty()) frame();
            IntentForResult next = stack.isEmpty() ? null : shadowOf(top().get()).getNextStartedActivityForResult();
            if (next != null) {
                follow(next);
                quiet = 0;
                continue;
            }
            while (!stack.isEmpty() && top().get().isFinishing()) {
                Activity done = stack.remove(stack.size() - 1).pause().stop().destroy().get();
                IntentForResult request = started.remove(done);
                if (stack.isEmpty()) {
                    // the last screens finished after starting the next one (a home opened afresh)
                    next = shadowOf(done).getNextStartedActivityForResult();
                    if (next != null) follow(next);
                    break;
                }
                top().restart();
                if (request.requestCode >= 0) {
                    shadowOf(top().get()).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                top().resume();
            }
            boolean busy = RetrofitUtil.getClient() != null && RetrofitUtil.getClient().dispatcher().runningCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(60);
        }
    }

    /** Whether the main looper has a message or an animation frame due by the device time. */
    private static boolean due(long time) {
        long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
        return next > 0 && next <= time;
    }

    /** Opens the app's activity the intent names or resolves to; another app's request for a result waits for its answer. */
    private void follow(IntentForResult next) throws Exception {
        Intent intent = new Intent(next.intent);
        ResolveInfo to = intent.getComponent() == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
        if (to != null) intent.setClassName(to.activityInfo.packageName, to.activityInfo.name);
        if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
            open(intent, next);
            return;
        }
        System.out.println("outside: " + next.intent);
        if (next.requestCode >= 0) {
            outside = next;
            top().pause().stop();
        } else {
            asked = next.intent;
        }
    }

    /** The other app answers the waiting request; the screen that asked comes back with the result. */
    private void answer(int code, Intent data) {
        IntentForResult request = outside;
        outside = null;
        top().restart();
        shadowOf(top().get()).receiveResult(request.intent, code, data);
        top().resume();
    }

    /** The request waiting for another app (a chooser's: the one it offers), or null. */
    private Intent pending() {
        Intent i = outside == null ? null : outside.intent;
        return i != null && Intent.ACTION_CHOOSER.equals(i.getAction()) ? i.getParcelableExtra(Intent.EXTRA_INTENT) : i;
    }

    private Intent request(String action) {
        Intent i = pending();
        if (i == null || !action.equals(i.getAction())) throw new IllegalStateException("no " + action + " request waits");
        return i;
    }

    private void run(String line) throws Exception {
        String[] parts = line.split("\\s+", 3);
        String rest = line.substring(parts[0].length()).trim();
        switch (parts[0]) {
            case "tap":
            case "longtap": {
                boolean hold = parts[0].equals("longtap");
                View v = find(rest);
                if (!(hold ? v.isLongClickable() : v.isClickable())) {
                    // the finger lands on the view's middle: a word laid over a control reaches the control under it
                    Rect r = new Rect();
                    v.getGlobalVisibleRect(r);
                    View under = at(v.getRootView(), r.centerX(), r.centerY(), hold);
                    if (under != null) v = under;
                }
                while (!(hold ? v.isLongClickable() : v.isClickable()) && v.getParent() instanceof View) v = (View) v.getParent();
                if (hold) v.performLongClick();
                else v.performClick();
                break;
            }
            case "type": {
                EditText e = editText(find(parts[1]));
                int key = e.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                boolean press = key == EditorInfo.IME_ACTION_NEXT || key == EditorInfo.IME_ACTION_DONE;
                if (press) e.requestFocus();
                e.setText(parts.length > 2 ? parts[2].replace("$SMS", lastSms()) : "");
                // the keyboard's next or done key commits the number typed into a picker wheel
                if (press) e.onEditorAction(key);
                break;
            }
            case "draw":
                draw(find(parts[1]), parts[2]);
                break;
            case "back": {
                Dialog d = dialog();
                if (outside != null) answer(Activity.RESULT_CANCELED, null);
                else if (d != null) d.onBackPressed();
                else top().get().onBackPressed();
                break;
            }
            case "wait": {
                // the device's clock moves on with the time waited; past 5 s, at once, the stand-in's clock with it
                long ms = rest.isEmpty() ? 1500 : Math.round(Double.parseDouble(rest) * 1000), real = Math.min(ms, 5000);
                for (long t = 0; t < real; t += 100) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                ShadowSystemClock.advanceBy(Duration.ofMillis(ms - real));
                Backend.state().ahead += ms - real;
                break;
            }
            case "shoot": {
                // the camera writes the picture where the app asked
                Uri out = request(MediaStore.ACTION_IMAGE_CAPTURE).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                try (OutputStream o = app.getContentResolver().openOutputStream(out)) {
                    Files.copy(new File(rest).toPath(), o);
                }
                answer(Activity.RESULT_OK, null);
                break;
            }
            case "pick": {
                request(Intent.ACTION_GET_CONTENT);
                String[] files = rest.split(",");
                ClipData clip = null;
                for (String f : files) {
                    Uri uri = Uri.fromFile(new File(f.trim()).getAbsoluteFile());
                    if (clip == null) clip = ClipData.newRawUri("files", uri);
                    else clip.addItem(new ClipData.Item(uri));
                }
                // one file comes back as the data, several as clip data
                Intent data = new Intent();
                if (files.length == 1) data.setData(clip.getItemAt(0).getUri());
                else data.setClipData(clip);
                answer(Activity.RESULT_OK, data);
                break;
            }
            case "scan": {
                Activity scanner = top().get();
                if (!(scanner instanceof CaptureActivity)) throw new IllegalStateException("no scanner shows");
                if (rest.equals("CANCEL")) scanner.setResult(Activity.RESULT_CANCELED);
                else scanner.setResult(Activity.RESULT_OK, new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, rest)
                        .putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
                scanner.finish();
                break;
            }
            case "link":
                app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rest)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "quicklogin": {
                // the eirless app signs its user in on its server and opens the request's callbackUrl with the result
                Uri ask = asked == null ? null : asked.getData();
                if (ask == null || !"quick_login".equals(ask.getLastPathSegment())) throw new IllegalStateException("no quick login request waits");
                asked = null;
                String phone = parts[1];
                FormBody form = new FormBody.Builder().add("mbrId", phone).add("loginName", phone).add("passwd", parts[2]).build();
                String body;
                try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder()
                        .url(ServerConfig.EIR_SERVER_URL + "UserService!login.do").post(form).build()).execute()) {
                    body = r.body().string();
                }
                Map<String, Object> reply = JsonUtil.json2map(body), result = new LinkedHashMap<>();
                result.put("code", reply.get("code"));
                result.put("message", reply.get("message"));
                if ("0".equals(reply.get("code"))) {
                    Map<String, Object> user = Backend.state().find("users", "users", "loginName", phone);
                    result.put("data", Map.of("token", reply.get("token"), "passwordSet", user.get("password") != null));
                }
                Uri back = Uri.parse(ask.getQueryParameter("callbackUrl")).buildUpon().appendQueryParameter("result", JsonUtil.map2Json(result)).build();
                app.startActivity(new Intent(Intent.ACTION_VIEW, back).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case "open":
                app.startActivity(new Intent().setClassName(app, rest).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "push": {
                String member = Backend.state().tokens.get(UserSpf.getBearerAuthorization());
                if (member == null) throw new IllegalStateException("nobody is signed in");
                PushApi.push(Backend.state(), member, "SYSTEM", rest, rest);
                break;
            }
            case "tapnotification": {
                StatusBarNotification n = notification();
                if (n == null) throw new IllegalStateException("no notification");
                n.getNotification().contentIntent.send();
                if ((n.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) notifications().cancel(n.getTag(), n.getId());
                break;
            }
            default:
                throw new IllegalArgumentException("unknown command: " + line);
        }
    }

    /** The latest dialog showing over the top activity (another activity's, a finished one's too, is hidden or gone with it). */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && (!(c instanceof Activity) || c == top().get())) return d;
        }
        return null;
    }

    /** The latest popup window showing over the screen (a drop-down), or null. */
    private static View popup() {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (roots.get(i).getClass().getName().startsWith(PopupWindow.class.getName()) && roots.get(i).isShown()) return roots.get(i);
        }
        return null;
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The latest notification in the status bar, or null. */
    private StatusBarNotification notification() {
        StatusBarNotification[] shown = notifications().getActiveNotifications();
        return shown.length == 0 ? null : shown[shown.length - 1];
    }

    /** The code of the last SMS the stand-in sent, as the user reads it on the phone. */
    private static String lastSms() {
        List<Map<String, Object>> sms = Backend.state().recorded("sms");
        return sms.isEmpty() ? "" : String.valueOf(sms.get(sms.size() - 1).get("code"));
    }

    /**
     * A view by id name, else by its visible text or content description (TEXT#N: the N-th, counted in order as the
     * list scrolls), in the showing popup or dialog, else in the top activity; a list scrolls down until the view shows.
     */
    private View find(String what) throws Exception {
        String[] nth = what.split("#(?=\\d+$)");
        int n = nth.length > 1 ? Integer.parseInt(nth[1]) : 1;
        int id = top().get().getResources().getIdentifier(nth[0], "id", top().get().getPackageName());
        List<Object> byId = new ArrayList<>(), byText = new ArrayList<>();
        for (int scrolls = 0; ; scrolls++) {
            Dialog d = dialog();
            View root = popup() != null ? popup() : (d != null ? d.getWindow() : top().get().getWindow()).getDecorView();
            View found = nth(collect(root, v -> id != 0 && v.getId() == id, new ArrayList<>()), byId, n);
            if (found == null) found = nth(collect(root, v -> v instanceof TextView && nth[0].equals(((TextView) v).getText().toString().trim())
                    || nth[0].equals(String.valueOf(v.getContentDescription())), new ArrayList<>()), byText, n);
            if (found != null) return found;
            List<View> lists = collect(root, v -> v.canScrollVertically(1), new ArrayList<>());
            if (lists.isEmpty() || scrolls == 50) throw new IllegalArgumentException("no view " + what);
            lists.get(0).scrollBy(0, lists.get(0).getHeight() / 2);
            settle();
        }
    }

    /** Adds the places of the shown views not met before to met; the n-th met once it shows, else null. */
    private static View nth(List<View> shown, List<Object> met, int n) {
        for (View v : shown) if (!met.contains(place(v))) met.add(place(v));
        for (View v : shown) if (met.size() >= n && place(v).equals(met.get(n - 1))) return v;
        return null;
    }

    /** Where a view stands: in a list, its row's position and its path in the row (a list reuses its rows' views); else itself. */
    private static Object place(View v) {
        List<Object> path = new ArrayList<>();
        for (View c = v; c.getParent() instanceof ViewGroup; c = (View) c.getParent()) {
            ViewGroup p = (ViewGroup) c.getParent();
            if (p instanceof RecyclerView) return Arrays.asList(p, ((RecyclerView) p).getChildAdapterPosition(c), path);
            if (p instanceof AdapterView) return Arrays.asList(p, ((AdapterView<?>) p).getPositionForView(c), path);
            path.add(p.indexOfChild(c));
        }
        return v;
    }

    /** The view a finger at the point reaches: the topmost (long-)clickable one there, else null. */
    private static View at(View v, int x, int y, boolean hold) {
        Rect r = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) return null;
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View hit = at(((ViewGroup) v).getChildAt(i), x, y, hold);
            if (hit != null) return hit;
        }
        return (hold ? v.isLongClickable() : v.isClickable()) ? v : null;
    }

    /** The views on the screen that match (in a list, the rows it shows). */
    private static List<View> collect(View v, Predicate<View> match, List<View> found) {
        if (!v.isShown()) return found;
        if (match.test(v)) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (onScreen(((ViewGroup) v).getChildAt(i))) collect(((ViewGroup) v).getChildAt(i), match, found);
            }
        }
        return found;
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
        View popup = popup();
        if (popup != null) {
            System.out.println("popup:");
            texts(popup, "  ");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("last toast: " + toast);
        StatusBarNotification n = notification();
        if (n != null) System.out.println("notification: " + n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)
                + ": " + n.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
        if (outside != null) System.out.println("waiting for another app: " + pending().getAction());
        File png = new File("target/screen-" + (screen++) + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            frame().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getPath());
    }

    /** The top activity's window, with the showing dialog and popup over it, drawn as the phone draws a frame. */
    private Bitmap frame() {
        View decor = top().get().getWindow().getDecorView();
        Dialog d = dialog();
        View popup = popup();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            canvas.translate((decor.getWidth() - dv.getWidth()) / 2f, (decor.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        if (popup != null) {
            WindowManager.LayoutParams at = (WindowManager.LayoutParams) popup.getLayoutParams();
            canvas.setMatrix(null);
            canvas.translate(at.x, at.y);
            popup.draw(canvas);
        }
        return bitmap;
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
