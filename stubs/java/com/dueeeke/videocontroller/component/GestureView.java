// Stand-in for DKVideoPlayer 3.x (com.dueeeke, not served under this name): the swipe (seek/volume/brightness) layer, the served xyz.doikki one.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.IControlComponent;

/** The same view as {@link xyz.doikki.videocontroller.component.GestureView}, under the package the app imports. */
public class GestureView extends xyz.doikki.videocontroller.component.GestureView implements IControlComponent {

    public GestureView(Context context) {
        super(context);
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
