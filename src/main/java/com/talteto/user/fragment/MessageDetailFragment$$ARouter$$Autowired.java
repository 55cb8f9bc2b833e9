/*
 * Copies the "message" entry of a MessageDetailFragment's arguments Bundle into its messageBean
 * field, cast to MessageBean; the target must be that fragment type and must already hold
 * arguments, since getArguments() is dereferenced directly.
 */
package com.talteto.user.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talteto.common.bean.MessageBean;

public class MessageDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageDetailFragment substitute = (MessageDetailFragment)target;
    substitute.messageBean = (com.talteto.common.bean.MessageBean)substitute.getArguments().getSerializable("message");
  }
}
