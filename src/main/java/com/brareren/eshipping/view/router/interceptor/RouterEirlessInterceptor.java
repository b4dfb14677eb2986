/*
 * Lets every router navigation continue: the postcard's path is read, but both branches pass the
 * same postcard on unchanged, so no route is blocked or redirected.
 */
package com.brareren.eshipping.view.router.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

public class RouterEirlessInterceptor implements IInterceptor {

    private Context mContext;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        if ("/app/agreement".equals(path)) {
            callback.onContinue(postcard);
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        // Keeps the context ARouter supplies at init; process does not read it.
        this.mContext = context;

    }
}
