// Stand-in for Umeng Share (com.umeng.socialize, not served): an image to share (url, bitmap or drawable resource).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Only stores the source; Umeng's UMImage also offers thumbnails and compression settings.
 */
public class UMImage {
    private final Context context;
    private final String url;
    private final Bitmap bitmap;
    private final int resId;

    public UMImage(Context context, String url) {
        this(context, url, null, 0);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this(context, null, bitmap, 0);
    }

    public UMImage(Context context, int resId) {
        this(context, null, null, resId);
    }

    private UMImage(Context context, String url, Bitmap bitmap, int resId) {
        this.context = context;
        this.url = url;
        this.bitmap = bitmap;
        this.resId = resId;
    }

    @Override
    public String toString() {
        return "UMImage{url=" + url + ", bitmap=" + (bitmap != null) + ", resId=" + resId + "}";
    }
}
