/*
 * A routed VIP privileges screen that sets only its bar title and layout. initView and initData
 * are empty, so everything shown comes from the vip_detail_fragment layout, and loadView runs
 * clearStatus right after the base loading step.
 */
package com.talteto.user.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.mvvm.view.BaseFragment;
import com.talteto.user.R;
import com.talteto.user.databinding.VipDetailFragmentBinding;

@Route(path = "/user/vip/detail")
public class VipDetailFragment extends BaseFragment<VipDetailFragmentBinding> {



    @Override
    protected void initView() {

    }

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"特权详情"};
    }

    @Override
    protected int onBindLayout() {
        return R.layout.vip_detail_fragment;
    }

    @Override
    public void initData() {

    }
}
