package com.galnodor.eirless.view.activity;

/**
 * 已报柜的业务 of the dispatcher, or of the fleet when opened with fromAt MtcBusinessFragment: the
 * reports with their search and range filters.
 */
public class OpReportActivity extends OpReportSearchActivity {
}
