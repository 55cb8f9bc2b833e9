/*
 * Fragment for the discover screen, reachable through the route path /discover/main. It inflates
 * discover_fragment_main through its binding and turns off both swipe-back and lazy loading. Its
 * view and data setup hooks are empty.
 */
package com.talteto.discover.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.mvvm.view.BaseFragment;
import com.talteto.discover.R;
import com.talteto.discover.databinding.DiscoverFragmentMainBinding;

@Route(path = "/discover/main")
public class MainDiscoverFragment extends BaseFragment<DiscoverFragmentMainBinding> {
    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    @Override
    protected boolean enableLazy() {
        return false;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.discover_fragment_main;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

    }
}
