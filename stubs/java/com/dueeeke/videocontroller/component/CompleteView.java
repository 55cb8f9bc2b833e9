// Stand-in for DKVideoPlayer 3.x (com.dueeeke, not served under this name): the play-completed layer, the served xyz.doikki one.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.IControlComponent;

/** The same view as {@link xyz.doikki.videocontroller.component.CompleteView}, under the package the app imports. */
public class CompleteView extends xyz.doikki.videocontroller.component.CompleteView implements IControlComponent {

    public CompleteView(Context context) {
        super(context);
    }

    public CompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
