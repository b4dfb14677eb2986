package com.galnodor.eirless.view.fragment.trailer;

import com.solvedor.base.BaseFragment;
import com.galnodor.eirless.R;
import com.galnodor.eirless.widget.MyProgressLayout;

/**
 * A page of the cargo information tabs; it holds no data yet and says so.
 */
public class CargoInfoDetailFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void init() {
        ((MyProgressLayout) getView().findViewById(R.id.progressLayout)).showEmpty("暂无数据");
    }
}
