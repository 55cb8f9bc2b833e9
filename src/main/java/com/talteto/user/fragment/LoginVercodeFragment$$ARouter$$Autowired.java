/*
 * Copies login values from a LoginVercodeFragment's arguments Bundle into that fragment's fields
 * when inject is called with it. The arguments must already be set, because getArguments() is
 * dereferenced on every read.
 */
package com.talteto.user.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginVercodeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a LoginVercodeFragment, or this cast throws ClassCastException.
    LoginVercodeFragment substitute = (LoginVercodeFragment)target;
    // Bundle.getInt gives 0 when "code_type" is absent.
    substitute.codeType = substitute.getArguments().getInt("code_type");
    // Each missing string key leaves its field null.
    substitute.phone = substitute.getArguments().getString("phone");
    substitute.openId = substitute.getArguments().getString("openId");
    substitute.iconurl = substitute.getArguments().getString("iconurl");
    substitute.name = substitute.getArguments().getString("name");
    substitute.access_token = substitute.getArguments().getString("access_token");
  }
}
