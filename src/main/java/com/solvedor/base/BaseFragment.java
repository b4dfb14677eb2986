package com.solvedor.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solvedor.R;

/**
 * Base of the app's pages: inflates and binds the layout, then init(); onVisible() runs each time
 * the page is shown to the user (resumed and, inside a pager, the selected page).
 */
public abstract class BaseFragment extends Fragment implements IBaseView {

    protected BaseActivity mActivity;
    public int pageNo = 1;
    protected int pageSize = 10;
    protected int pageTotal;
    protected int totalCount;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) onVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) onVisible();
    }

    public void onVisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    protected void initWindow2(View lBar) {
        mActivity.initWindow2(lBar);
    }

    protected void initToolbar(View lBar) {
        mActivity.initWindow(lBar);
    }

    /**
     * A page's own bar (lBar): its status-bar spacer gets the status bar's height, and its menu's
     * taps go to onOptionsItemSelected.
     */
    protected void initEmbedToolbar(View lBar) {
        mActivity.initWindow(lBar);
        Toolbar toolbar = lBar.findViewById(R.id.toolbar);
        if (toolbar != null) toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
    }

    /** Dark (true) or light status-bar icons for this page. */
    protected void changStatusIconColor(boolean dark) {
        View decor = mActivity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
