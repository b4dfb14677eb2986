package com.solvedor.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solvedor.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's screens: sets the layout, binds its views, keeps the activity stack and the
 * screen's toolbar (the "lBar" bar holding a status-bar spacer and a Toolbar).
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    protected FragmentManager mFragmentManager;
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    protected int pageNo = 1;
    protected int pageSize = 10;
    protected int pageTotal;
    protected int totalCount;
    /** The screen that opened this one (extra fromAt), for screens that act on it. */
    protected String fromAt;
    /** Set once a screen's first load has run. */
    protected boolean isInit;
    private Unbinder unbinder;
    private Toolbar mToolbar;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityControl.addActivity(this);
        mFragmentManager = getSupportFragmentManager();
        // 0: the screen sets its own content in init (data binding)
        if (getLayoutId() != 0) setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();
        if (unbinder != null) unbinder.unbind();
        ActivityControl.removeActivity(this);
    }

    /** Gives the bar's status-bar spacer (flStatus) the status bar's height; no action bar. */
    protected void initWindow(View lBar) {
        View flStatus = lBar == null ? null : lBar.findViewById(R.id.flStatus);
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (flStatus != null && id > 0) {
            flStatus.getLayoutParams().height = getResources().getDimensionPixelSize(id);
        }
    }

    /** As initWindow, for bars on a light background. */
    protected void initWindow2(View lBar) {
        initWindow(lBar);
    }

    /** The bar's Toolbar becomes the action bar, with a back arrow that closes the screen. */
    protected void initToolbar(View lBar) {
        initToolbar2(lBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /** The bar's Toolbar becomes the action bar; the back icon is set with setMenuBackIcon. */
    protected void initToolbar2(View lBar) {
        initWindow(lBar);
        mToolbar = lBar.findViewById(R.id.toolbar);
        if (mToolbar == null) return;
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /** As initToolbar, for the transaction screens' bars. */
    protected void initToolbar4(View lBar) {
        initToolbar(lBar);
    }

    protected void setMenuBackIcon(int iconRes) {
        if (mToolbar != null) mToolbar.setNavigationIcon(iconRes);
    }

    /** A toolbar not used as action bar, with the icon (when showBack) closing the screen. */
    protected void initCustomToolbar(LinearLayout lBar, boolean showBack, int iconRes) {
        initWindow(lBar);
        mToolbar = lBar.findViewById(R.id.toolbar);
        if (mToolbar == null || !showBack) return;
        mToolbar.setNavigationIcon(iconRes);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    protected void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
    }

    /** As initToolbar, for the bars of the market screens. */
    protected void initToolbar3(LinearLayout lBar) {
        initToolbar(lBar);
    }

    /** A transparent status bar over the screen's own background. */
    protected void setTransparentBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /** The theme's colorPrimary. */
    public int getColorPrimary() {
        android.util.TypedValue value = new android.util.TypedValue();
        getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
