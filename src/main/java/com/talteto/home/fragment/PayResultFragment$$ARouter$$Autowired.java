/*
 * Fills a PayResultFragment's fields from its argument bundle when the router injects it, reading
 * the order id, pay type, return type and course under fixed keys.
 */
package com.talteto.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talteto.common.bean.CourseNewBean;

public class PayResultFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayResultFragment substitute = (PayResultFragment)target;
    // The fragment must already have arguments set; a missing string key yields null.
    substitute.orderId = substitute.getArguments().getString("orderId");
    // Absent int keys read as 0.
    substitute.payType = substitute.getArguments().getInt("payType");
    substitute.returnType = substitute.getArguments().getInt("returnType");
    // Read under key "course", not the field name.
    substitute.courseBean = (CourseNewBean) substitute.getArguments().getSerializable("course");
  }
}
