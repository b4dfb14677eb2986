/*
 * A ScrollView subclass that adds nothing; both constructors pass straight to ScrollView, and the
 * two-argument one allows use from XML layouts.
 */
package com.galnodor.eirless.widget.sv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The detail pages' scroll view.
 */
public class SmartScrollView extends ScrollView {

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
