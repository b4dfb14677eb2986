/*
 * Copies the acltAppToken string and the isContracted boolean from a TmsWebAppActivity's launching
 * intent into its fields, casting the Object target to that activity.
 */
package com.brareren.eshipping.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TmsWebAppActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TmsWebAppActivity substitute = (TmsWebAppActivity)target;
    substitute.acltAppToken = substitute.getIntent().getExtras() == null ? substitute.acltAppToken : substitute.getIntent().getExtras().getString("acltAppToken", substitute.acltAppToken);
    // Unlike the string, the boolean is read straight from the intent, and the field's current
    // value is the default when the key is absent.
    substitute.isContracted = substitute.getIntent().getBooleanExtra("isContracted", substitute.isContracted);
  }
}
