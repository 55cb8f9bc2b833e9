// Stand-in for DKVideoPlayer 3.x (com.dueeeke, not served under this name): the before-play layer (thumb, start button), the served xyz.doikki one.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.IControlComponent;

/** The same view as {@link xyz.doikki.videocontroller.component.PrepareView}, under the package the app imports. */
public class PrepareView extends xyz.doikki.videocontroller.component.PrepareView implements IControlComponent {

    public PrepareView(Context context) {
        super(context);
    }

    public PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrepareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
