package com.solvedor.util;

import android.widget.TextView;

/**
 * Text for views whose value may be missing.
 */
public class TextUtil {

    /** Sets the text, or "" for null. */
    public static void setText(TextView view, String text) {
        view.setText(text == null ? "" : text);
    }
}
