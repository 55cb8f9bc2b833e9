/*
 * Copies the "path" string from a MyWebFragment's arguments Bundle into its mWebUrl field when
 * ARouter calls inject with that fragment as the target.
 */
package com.talteto.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyWebFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
              MyWebFragment substitute = (MyWebFragment)target;
              // Arguments must be set on the fragment before inject runs; if the key is absent,
              // getString yields null.
              substitute.mWebUrl = substitute.getArguments().getString("path");

  }
}
