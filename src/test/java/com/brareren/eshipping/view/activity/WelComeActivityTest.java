/*
 * Launches the app the way a launcher would, from the package's launch intent, with stored user
 * settings cleared and the test backend started. The launcher activity must be WelComeActivity,
 * and it must finish itself and start LoginPhoneActivity. That intent then builds the login
 * screen, whose initial state is checked: the phone field, next button and agreement box are
 * shown, the box is unchecked and the button is at half opacity.
 */
package com.brareren.eshipping.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.solvedor.config.UserSpf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class WelComeActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
        UserSpf.clearAll();
    }

    /** A new user launches the app and lands on the phone login screen. */
    @Test
    public void newUserGoesFromWelcomeToPhoneLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is taken from the manifest's launch intent rather than named, so the test also
        // checks which activity is the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity welcome = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(WelComeActivity.class, launcher);
        assertTrue(welcome.isFinishing());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), next.getComponent().getClassName());

        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.bd.etPhone.isShown());
        assertTrue(login.bd.btnNext.isShown());
        assertEquals("下一步", login.bd.btnNext.getText().toString());
        // Half opacity is how the next button looks before a phone number is entered.
        assertEquals(0.5f, login.bd.btnNext.getAlpha(), 0.01f);
        assertTrue(login.bd.cbAgree.isShown());
        assertFalse(login.bd.cbAgree.isChecked());
    }
}
