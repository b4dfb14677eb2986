package com.galnodor.dugui.view.activity;

/**
 * Takes one photo with the phone's camera for the dugui screens: the eirless camera screen, with
 * its INTENT extra and WhoEnterEnum; "isAddTimeMark" writes the shot time onto the picture.
 */
public class CameraActivity extends com.galnodor.eirless.view.activity.CameraActivity {
}
