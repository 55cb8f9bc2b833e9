// Stand-in for DKVideoPlayer 3.x (com.dueeeke, not served under this name): the play-error layer, the served xyz.doikki one.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.IControlComponent;

/** The same view as {@link xyz.doikki.videocontroller.component.ErrorView}, under the package the app imports. */
public class ErrorView extends xyz.doikki.videocontroller.component.ErrorView implements IControlComponent {

    public ErrorView(Context context) {
        super(context);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
