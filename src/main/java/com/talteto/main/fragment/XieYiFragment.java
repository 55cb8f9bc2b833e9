/*
 * Shows agreement text, passed in through the routed "xieyi" argument, in one text view.
 */
package com.talteto.main.fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.mvvm.view.BaseFragment;
import com.talteto.main.R;
import com.talteto.main.databinding.XieyiLayoutBinding;

@Route(path = "/main/xieyi")
public class XieYiFragment extends BaseFragment<XieyiLayoutBinding> {
  @Autowired(name = "xieyi")
  public String xieyiString;

  @Override
  protected int onBindLayout() {
    return R.layout.xieyi_layout;
  }

  @Override
  protected void initView() {
    // Set once here, so later changes to xieyiString are not shown.
    mBinding.tvDetail.setText(xieyiString);
  }

  @Override
  public void initData() {

  }
}
