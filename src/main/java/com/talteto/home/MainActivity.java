/*
 * Activity built on the shared base class; its view and data setup hooks are empty.
 */
package com.talteto.home;

import com.talteto.common.mvvm.view.BaseActivity;

public class MainActivity extends BaseActivity {

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
