/*
 * Web screen that watches the URLs the page loads for either of two completion paths. When one
 * appears, it shows a success toast, waits two seconds, and then returns RESULT_OK with status
 * true and finishes. The base class handles every other URL.
 */
package com.galnodor.dugui.view.activity;

import android.content.Intent;
import android.os.Handler;

import com.solvedor.util.Toasts;

public class ExThirdSignAgreementWebActivity extends BaseThirdWebActivity {

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected boolean parseHttpUrl(String httpUrl) {
        // The match is a substring check, so the path can sit anywhere in the URL, including after
        // a host or before a query.
        if (httpUrl.contains("api/fdd/redirectPersonUnionId")
                || httpUrl.contains("api/fdd/callbackContractSignUrl")) {
            Toasts.showSuccessShort(this, "操作成功");
            // The 2000 ms delay lets the toast be seen before the screen closes.
            new Handler().postDelayed(() -> {
                Intent intent = new Intent();
                intent.putExtra("status", true);
                setResult(RESULT_OK, intent);
                finish();
            }, 2000);
            // Returning true tells the base class the URL was handled here.
            return true;
        }
        return super.parseHttpUrl(httpUrl);
    }
}
