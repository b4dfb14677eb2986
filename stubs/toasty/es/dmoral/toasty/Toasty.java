/*
 * Wraps Toast.makeText and replaces its view with a rounded tinted row: an optional glyph and the
 * message in white, at the applied text size.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for the Toasty library: real android.widget.Toast objects holding the text, shown with
 * a coloured rounded view and an optional icon glyph.
 */
public class Toasty {
    private static final int ERROR = 0xFFD50000, INFO = 0xFF3F51B5, SUCCESS = 0xFF388E3C,
            WARNING = 0xFFFFA900, NORMAL = 0xFF353A3E;

    private static int textSize = 16;

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? "✕" : null, ERROR, duration);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? "!" : null, WARNING, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? "✓" : null, SUCCESS, duration);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? "i" : null, INFO, duration);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return custom(context, message, null, NORMAL, duration);
    }

    private static Toast custom(Context context, CharSequence message, String icon, int tint, int duration) {
        Toast toast = Toast.makeText(context, message, duration);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(tint);
        bg.setCornerRadius(24 * density);
        layout.setBackground(bg);
        if (icon != null) {
            TextView iconView = new TextView(context);
            iconView.setText(icon);
            iconView.setTextColor(0xFFFFFFFF);
            iconView.setTextSize(textSize);
            iconView.setPadding(0, 0, pad / 2, 0);
            layout.addView(iconView);
        }
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(textSize);
        layout.addView(text);
        toast.setView(layout);
        return toast;
    }

    public static class Config {
        /**
         * Only text size exists here, unlike the library's Config, which also sets typeface and
         * icon tint; apply stores it for later toasts.
         */
        private int textSize = Toasty.textSize;

        private Config() {
        }

        public static Config getInstance() {
            return new Config();
        }

        public Config setTextSize(int sizeInSp) {
            textSize = sizeInSp;
            return this;
        }

        public void apply() {
            Toasty.textSize = textSize;
        }
    }
}
