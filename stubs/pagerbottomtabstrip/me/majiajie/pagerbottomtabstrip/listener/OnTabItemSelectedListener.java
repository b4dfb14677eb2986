package me.majiajie.pagerbottomtabstrip.listener;

/** Stand-in for the PagerBottomTabStrip library: tab selection callbacks. */
public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);

    void onRepeat(int index);
}
