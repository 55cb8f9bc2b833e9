/*
 * Copies the courseId, shareUserId and courseXmlyId strings from a CourseDetailFragment's argument
 * bundle into its fields when ARouter injects it.
 */
package com.talteto.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CourseDetailFragment, or this cast throws ClassCastException.
    CourseDetailFragment substitute = (CourseDetailFragment)target;
    // The fragment's arguments must be set before injection; a key absent from the bundle leaves
    // its field null.
    substitute.courseId = substitute.getArguments().getString("courseId");
    substitute.shareUserId = substitute.getArguments().getString("shareUserId");
    substitute.courseXmlyId = substitute.getArguments().getString("courseXmlyId");

  }
}
