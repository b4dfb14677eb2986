package com.galnodor.eirless.view.activity;

import com.galnodor.eirless.view.intfc.IMtcDispatchOrderByDriverView;

/**
 * The fleet dispatches bills to its drivers, as the dispatcher does (same extras).
 */
public class MtcDispatchOrderByDriverActivity extends ManagerSelectDrivertActivity implements IMtcDispatchOrderByDriverView {
}
