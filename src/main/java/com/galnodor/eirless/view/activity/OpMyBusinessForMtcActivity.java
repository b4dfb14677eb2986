package com.galnodor.eirless.view.activity;

/**
 * The dispatcher's bills subcontracted to fleets; a bill opens the fleet-variant detail.
 */
public class OpMyBusinessForMtcActivity extends OpMyBusinessActivity {

    @Override
    protected Class<?> detailScreen() {
        return OpMyDetailBusinessForMtcActivity.class;
    }
}
