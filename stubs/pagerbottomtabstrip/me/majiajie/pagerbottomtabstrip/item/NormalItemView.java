/*
 * Builds icon, title and badge in code; each setter stores its value and reapplies
 * setChecked(checked), so icons and colours may be set in any order.
 */
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import me.majiajie.pagerbottomtabstrip.R;

/**
 * Stand-in for the PagerBottomTabStrip library: icon over title, with a badge at the top right. A
 * light checked title (white) stands on the theme's primary colour, so that it reads on a light bar.
 */
public class NormalItemView extends BaseTabItem {
    private final ImageView icon;
    private final TextView title;
    private final TextView badge;
    private int defaultDrawable, checkedDrawable, defaultColor = Color.GRAY, checkedColor = Color.BLACK;
    private boolean checked;

    public NormalItemView(Context context) {
        super(context);
        float d = getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        icon.setId(R.id.icon);
        box.addView(icon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        title = new TextView(context);
        title.setId(R.id.title);
        title.setGravity(Gravity.CENTER);
        title.setPadding((int) (6 * d), 0, (int) (6 * d), 0);
        box.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth((int) (16 * d));
        badge.setPadding((int) (4 * d), 0, (int) (4 * d), 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(8 * d);
        badge.setBackground(bg);
        badge.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * d), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.leftMargin = (int) (20 * d);
        addView(badge, lp);
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String text) {
        defaultDrawable = drawableRes;
        checkedDrawable = checkedDrawableRes;
        title.setText(text);
        setChecked(checked);
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        setChecked(checked);
    }

    public void setTextCheckedColor(int color) {
        checkedColor = color;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        int res = checked ? checkedDrawable : defaultDrawable;
        // A resource id of 0 means none was given, so the icon keeps whatever image it had.
        if (res != 0) icon.setImageResource(res);
        title.setTextColor(checked ? checkedColor : defaultColor);
        title.setBackground(checked && ColorUtils.calculateLuminance(checkedColor) > 0.5 ? ground() : null);
    }

    private GradientDrawable ground() {
        TypedValue primary = new TypedValue();
        getContext().getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        GradientDrawable ground = new GradientDrawable();
        ground.setColor(primary.data);
        ground.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        return ground;
    }

    @Override
    public void setMessageNumber(int number) {
        badge.setVisibility(number > 0 ? VISIBLE : GONE);
        // Counts above 99 show as 99+; zero or a negative count hides the badge but still sets its
        // text.
        badge.setText(number > 99 ? "99+" : String.valueOf(number));
    }
}
