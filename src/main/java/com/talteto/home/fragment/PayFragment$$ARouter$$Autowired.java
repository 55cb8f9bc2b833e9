/*
 * Copies two entries from a PayFragment's argument Bundle into its fields when the router calls
 * inject.
 */
package com.talteto.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talteto.common.bean.CourseNewBean;

public class PayFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target other than a PayFragment throws ClassCastException here.
    PayFragment substitute = (PayFragment)target;
    substitute.shareUserId = substitute.getArguments().getString("shareUserId");
    // Read under the key "course", not the field name, then cast to CourseNewBean.
    substitute.courseBean = (CourseNewBean) substitute.getArguments().getSerializable("course");
  }
}
