/*
 * Status page callback that shows the skeleton list layout while the first data loads.
 */
package com.talteto.common.mvvm.view.status;

import com.talteto.common.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 列表加载前的骨架
 */
public class ListSkeleton extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.common_layout_skeleton;
    }
}
