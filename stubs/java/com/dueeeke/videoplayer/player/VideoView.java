// Stand-in for DKVideoPlayer 3.x (com.dueeeke, not served under this name): the video view, the served xyz.doikki VideoView.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

/** The same view as {@link xyz.doikki.videoplayer.player.VideoView}, under the package the app imports. */
public class VideoView extends xyz.doikki.videoplayer.player.VideoView {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
