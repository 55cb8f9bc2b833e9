/*
 * Status page callback that shows the common loading layout.
 */
package com.talteto.common.mvvm.view.status;

import com.talteto.common.R;
import com.kingja.loadsir.callback.Callback;

public class LoadingStatus extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.common_layout_loading;
    }
}
