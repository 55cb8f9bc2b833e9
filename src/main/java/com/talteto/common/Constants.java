package com.talteto.common;

/**
 * 全局常量
 */
public class Constants {

    /**
     * 默认值
     */
    public interface Default {
        /**
         * 闪屏广告图片的文件名（放在 ViewUtils.getCacheDir() 下，前面带路径分隔符）
         */
        String AD_NAME = "/splash_ad.png";
    }
}
