// Stand-in for DKVideoPlayer 3.x (com.dueeeke, not served under this name): the standard controller, the served xyz.doikki one.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

/** The same view as {@link xyz.doikki.videocontroller.StandardVideoController}, under the package the app imports. */
public class StandardVideoController extends xyz.doikki.videocontroller.StandardVideoController {

    public StandardVideoController(Context context) {
        super(context);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
