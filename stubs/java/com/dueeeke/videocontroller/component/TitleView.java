// Stand-in for DKVideoPlayer 3.x (com.dueeeke, not served under this name): the full-screen title bar, the served xyz.doikki one.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.IControlComponent;

/** The same view as {@link xyz.doikki.videocontroller.component.TitleView}, under the package the app imports. */
public class TitleView extends xyz.doikki.videocontroller.component.TitleView implements IControlComponent {

    public TitleView(Context context) {
        super(context);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
