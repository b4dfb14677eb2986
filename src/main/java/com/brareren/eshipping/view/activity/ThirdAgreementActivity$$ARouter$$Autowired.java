/*
 * Fills a ThirdAgreementActivity's title, plainContent and httpUrl fields from the string extras
 * of its launching intent, casting the Object target to that activity; with no extras bundle all
 * three fields keep their values.
 */
package com.brareren.eshipping.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ThirdAgreementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ThirdAgreementActivity substitute = (ThirdAgreementActivity)target;
    // The field's current value is passed as the default, so a key missing from the bundle leaves
    // the field unchanged instead of setting it to null.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.plainContent = substitute.getIntent().getExtras() == null ? substitute.plainContent : substitute.getIntent().getExtras().getString("plainContent", substitute.plainContent);
    substitute.httpUrl = substitute.getIntent().getExtras() == null ? substitute.httpUrl : substitute.getIntent().getExtras().getString("httpUrl", substitute.httpUrl);
  }
}
