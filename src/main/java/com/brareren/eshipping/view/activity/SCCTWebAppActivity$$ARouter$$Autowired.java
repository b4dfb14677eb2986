/*
 * Fills SCCTWebAppActivity's public phone and plateNum fields from the target's intent extras,
 * using ARouter's injector interface. When extras are missing, or a key is absent, the field keeps
 * the value it already had.
 */
package com.brareren.eshipping.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SCCTWebAppActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SCCTWebAppActivity substitute = (SCCTWebAppActivity)target;
    // Passing the current field as getString's default keeps that value when the key is absent.
    substitute.phone = substitute.getIntent().getExtras() == null ? substitute.phone : substitute.getIntent().getExtras().getString("phone", substitute.phone);
    substitute.plateNum = substitute.getIntent().getExtras() == null ? substitute.plateNum : substitute.getIntent().getExtras().getString("plateNum", substitute.plateNum);
  }
}
