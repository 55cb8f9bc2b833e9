/*
 * Copies the "courseId" string from a CommentFragment's arguments Bundle into its courseId field
 * when ARouter calls inject on the fragment.
 */
package com.talteto.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentFragment substitute = (CommentFragment)target;
    // The target must be a CommentFragment with arguments already set; otherwise the cast or the
    // getArguments() call fails.
    substitute.courseId = substitute.getArguments().getString("courseId");
  }
}
