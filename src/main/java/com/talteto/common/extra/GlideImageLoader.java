/*
 * Plugs Glide into the banner library. Each slide's path goes straight to Glide and is cropped to
 * fill the view, with the same drawable shown while loading and on failure.
 */
package com.talteto.common.extra;

import android.content.Context;
import android.widget.ImageView;

import com.talteto.common.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载：用 Glide 加载图片地址
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideApp.with(context)
                .load(path)
                .placeholder(R.drawable.zhanwei_banner)
                .error(R.drawable.zhanwei_banner)
                .into(imageView);
    }
}
