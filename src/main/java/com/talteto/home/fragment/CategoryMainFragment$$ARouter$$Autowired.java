/*
 * When ARouter injects, casts the target to CategoryMainFragment and copies the "catrgory_str"
 * string from its arguments into catrgoryStr, so the fragment must carry a non-null arguments
 * bundle.
 */
package com.talteto.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CategoryMainFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CategoryMainFragment substitute = (CategoryMainFragment)target;
    substitute.catrgoryStr = substitute.getArguments().getString("catrgory_str");
  }
}
