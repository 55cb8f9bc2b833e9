/*
 * Fills an ExercisesEndFragment's result fields from its arguments Bundle when inject is called
 * with that fragment. getArguments() must be non-null before injection.
 */
package com.talteto.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talteto.common.bean.ExerAnswerVoBean;
import com.talteto.common.bean.ExerResultBean;

public class ExercisesEndFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExercisesEndFragment substitute = (ExercisesEndFragment)target;
    // A missing key leaves the field null, and a stored object of another type throws
    // ClassCastException at the cast.
    substitute.resultBean = (ExerResultBean)substitute.getArguments().getSerializable("exerResultBean");
    substitute.answerVoBean = (ExerAnswerVoBean)substitute.getArguments().getSerializable("exerResultDatiBean");
    // resourceType is read under the key "0", and is null when that key is absent.
    substitute.resourceType = substitute.getArguments().getString("0");
  }
}
