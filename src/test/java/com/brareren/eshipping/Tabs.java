package com.brareren.eshipping;

import static com.galnodor.dugui.DriverSession.click;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galnodor.dugui.DriverSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.TestSupport;

/** The main screen of the signed-in driver, and the helpers the tab tests share. */
public final class Tabs {

    private Tabs() {
    }

    public static MainActivity main() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DriverSession.settle();
        return main;
    }

    /** Switches to tab index and returns its page. */
    public static <T extends Fragment> T tab(MainActivity main, int index, Class<T> cls) {
        click(((ViewGroup) main.findViewById(R.id.tab)).getChildAt(index));
        DriverSession.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName());
    }

    /** The shown TextView with this text under root, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView hit = find(((ViewGroup) root).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /** Taps the list row that shows the text. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        click(v);
    }

    /** Waits for the start of an activity of this class (passing over others). */
    public static Intent opened(Class<? extends Activity> cls) {
        Intent[] hit = {null};
        TestSupport.idleUntil(() -> {
            for (Intent i; hit[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(cls.getName())) hit[0] = i;
            }
            return hit[0] != null;
        });
        return hit[0];
    }

    /**
     * The page of a web container's route; while that page is not in the build, the route
     * opens a blank page, so the navigation's extras show.
     */
    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> webContainer(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
            return (Class<? extends Activity>) postcard.getDestination();
        } catch (NoRouteFoundException e) {
            String group = path.split("/")[1];
            ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                    RouteMeta.build(RouteType.ACTIVITY, Activity.class, path, group, null, -1, Integer.MIN_VALUE)));
            return Activity.class;
        }
    }
}
