package com.galnodor.dugui.view.activity;

import com.galnodor.dugui.view.intfc.IDuguiInfoView;

/**
 * A dugui order opened from the dugui list: as the recommended order's screen, but the take is not
 * a recommendation and its result opens CarriageSucessActivity or CarriageNoBindActivity.
 */
public class DuguiInfoActivity extends DuguiInfoDetailActivity implements IDuguiInfoView {

    @Override
    protected void init() {
        isRecommendedBill = 0;
        super.init();
    }

    @Override
    protected Class<?> successPage() {
        return CarriageSucessActivity.class;
    }

    @Override
    protected Class<?> refusedPage() {
        return CarriageNoBindActivity.class;
    }
}
