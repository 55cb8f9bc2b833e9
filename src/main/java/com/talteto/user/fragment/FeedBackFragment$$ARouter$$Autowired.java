/*
 * Injects FeedBackFragment's type from its arguments bundle under "forget_type" using getInt, so a
 * missing key leaves 0, the feedback mode.
 */
package com.talteto.user.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeedBackFragment$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeedBackFragment substitute = (FeedBackFragment)target;
    substitute.type = substitute.getArguments().getInt("forget_type");
  }
}
