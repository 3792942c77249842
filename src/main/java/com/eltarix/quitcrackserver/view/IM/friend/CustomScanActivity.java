package com.eltarix.quitcrackserver.view.IM.friend;

import android.widget.TextView;

import com.eltarix.quitcrackserver.R;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * 扫一扫: zxing's capture screen under the app's title bar. The decoded text goes back to the caller as zxing's
 * scan result (IntentIntegrator.parseActivityResult).
 */
public class CustomScanActivity extends CaptureActivity {

    @Override
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.im_scan);
        ((TextView) findViewById(R.id.title)).setText("扫一扫");
        findViewById(R.id.left_image).setOnClickListener(v -> finish());
        return findViewById(R.id.zxing_barcode_scanner);
    }
}
