package com.galnodor.eirless.view.activity;

import com.galnodor.eirless.view.intfc.IMtcManagerSelectDrivertView;

/**
 * The fleet picks its own drivers or plates for bills, as the dispatcher does (same extras).
 */
public class MtcManagerSelectDrivertActivity extends ManagerSelectDrivertActivity implements IMtcManagerSelectDrivertView {
}
