package com.galnodor.eirless.view.activity; /** TEMP SHIM */ public class ReceiveOrderDetailActivity extends android.app.Activity {}
