/*
 * Copies values from the fragment's arguments bundle into the fields of a CommentAddFragment
 * passed in as a plain Object. Each bundle key fills one field.
 */
package com.talteto.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentAddFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other class makes this cast throw ClassCastException.
    CommentAddFragment substitute = (CommentAddFragment)target;
    // String keys that are absent leave the field null.
    substitute.courseId = substitute.getArguments().getString("courseId");
    substitute.parentId = substitute.getArguments().getString("comment_parentId");
    substitute.userName = substitute.getArguments().getString("comment_username");
    substitute.userIcon = substitute.getArguments().getString("comment_icon");
    substitute.userContent = substitute.getArguments().getString("comment_content");
    substitute.rootId = substitute.getArguments().getString("comment_rootid");
    // getInt gives 0 when the key is absent, so position and adapter type default to 0.
    substitute.commentPosition = substitute.getArguments().getInt("comment_position");
    substitute.adapterType = substitute.getArguments().getInt("comment_adapter_type");
    substitute.disableFlag = substitute.getArguments().getString("comment_disable_flag");
  }
}
