package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.test.platform.app.InstrumentationRegistry;

import com.amap.api.location.APSService;
import com.solvedor.base.ActivityControl;
import com.solvedor.config.ServerConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.Backend;
import io.reactivex.Flowable;

/**
 * Starts the backend stand-in for a test, closes earlier tests' activities, and waits for work that
 * ends on the main looper.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Activities the app created and has not destroyed, finished ones too: their fragments stay on RxBus. */
    private static final Set<Activity> LIVE = new LinkedHashSet<>();

    /** The stand-in on the app's server setting, back at its seed data. */
    public static void startBackend() {
        closeActivities();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof LifecycleOwner) LIVE.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LIVE.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        Backend.start(ServerConfig.APP_SERVER_URL);
        Backend.reset();
    }

    /** Destroys the app's activities earlier tests left, open or finished, as a device does; their RxBus subscribers go with them. */
    public static void closeActivities() {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        shadowOf(Looper.getMainLooper()).idle();
        Set<Activity> left = new LinkedHashSet<>(LIVE);
        for (Activity a; (a = ActivityControl.getTopActivity()) != null; ) {
            ActivityControl.removeActivity(a);
            left.add(a);
        }
        LIVE.clear();
        for (Activity a : left) {
            Lifecycle.State state = ((LifecycleOwner) a).getLifecycle().getCurrentState();
            if (state == Lifecycle.State.DESTROYED) continue;
            if (state.isAtLeast(Lifecycle.State.RESUMED)) in.callActivityOnPause(a);
            if (state.isAtLeast(Lifecycle.State.STARTED)) in.callActivityOnStop(a);
            in.callActivityOnDestroy(a);
        }
    }

    /**
     * On a device the AMap location service (declared in the manifest) runs when the SDK binds it;
     * the host only does so when handed the service's binder.
     */
    public static void runLocationService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, APSService.class);
        APSService service = Robolectric.buildService(APSService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, APSService.class), service.onBind(intent));
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first item of a request that ends on the main thread. */
    public static <T> T await(Flowable<T> request) {
        AtomicReference<T> item = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        request.subscribe(item::set, error::set);
        idleUntil(() -> item.get() != null || error.get() != null);
        if (error.get() != null) throw new AssertionError(error.get());
        return item.get();
    }
}
