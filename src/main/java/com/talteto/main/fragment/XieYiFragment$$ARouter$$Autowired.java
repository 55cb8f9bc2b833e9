/*
 * Copies the "xieyi" string from an XieYiFragment's arguments Bundle into its xieyiString field
 * when ARouter calls inject with that fragment as the target.
 */
package com.talteto.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class XieYiFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
              XieYiFragment substitute = (XieYiFragment)target;
              // Arguments must be set on the fragment before inject runs; a missing "xieyi" key
              // leaves the field null.
              substitute.xieyiString = substitute.getArguments().getString("xieyi");

  }
}
