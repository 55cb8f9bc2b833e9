package com.talteto.common.extra;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 生成 GlideApp
 */
@GlideModule
public final class TaltetoGlideModule extends AppGlideModule {
}
