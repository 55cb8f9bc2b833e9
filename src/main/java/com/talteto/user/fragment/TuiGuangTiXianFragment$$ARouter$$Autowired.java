/*
 * ARouter's injector for TuiGuangTiXianFragment, which copies the fragment's "tixian" argument
 * into its allMoney field.
 */
package com.talteto.user.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TuiGuangTiXianFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TuiGuangTiXianFragment substitute = (TuiGuangTiXianFragment)target;
    // getArguments() is called without a null check, so the fragment needs an arguments Bundle; if
    // the key is absent, getString returns null.
    substitute.allMoney = substitute.getArguments().getString("tixian");
  }
}
