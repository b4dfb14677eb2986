package com.galnodor.eirless.view.activity.scanorder;

import androidx.appcompat.widget.Toolbar;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.galnodor.eirless.R;

/**
 * The QR-code scanner screen: zxing's capture view under a toolbar whose back icon closes it.
 */
public class ToolbarCaptureActivity extends CaptureActivity {

    @Override
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.activity_toolbar_capture);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("扫一扫");
        toolbar.setNavigationIcon(R.mipmap.back_gray);
        toolbar.setNavigationOnClickListener(v -> finish());
        return findViewById(R.id.zxing_barcode_scanner);
    }
}
