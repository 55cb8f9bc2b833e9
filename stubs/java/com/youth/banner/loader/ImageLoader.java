// Stand-in for youth banner 1.x (com.youth.banner, not served): ImageLoader, what shows one banner image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图的图片加载器：创建图片视图并把 path 指向的图片显示进去
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // CENTER_CROP is fixed here; youth banner's own loader sets no scale type and leaves it to
        // the Banner.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
