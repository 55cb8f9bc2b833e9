// Stand-in for DKVideoPlayer 3.x (com.dueeeke, not served under this name): the on-demand control bar, the served xyz.doikki one.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.IControlComponent;

/** The same view as {@link xyz.doikki.videocontroller.component.VodControlView}, under the package the app imports. */
public class VodControlView extends xyz.doikki.videocontroller.component.VodControlView implements IControlComponent {

    public VodControlView(Context context) {
        super(context);
    }

    public VodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VodControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
