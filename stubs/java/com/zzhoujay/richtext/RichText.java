// Stand-in for RichText (com.zzhoujay.richtext, not served): RichText, shows HTML in a TextView through Html.fromHtml (no image loading).
package com.zzhoujay.richtext;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * 富文本：RichText.fromHtml(html).singleLoad(false).bind(tag).into(textView)，
 * 用 Html.fromHtml 解析后设置到 TextView，链接可点
 */
public class RichText {
    private final String mSource;
    private boolean mSingleLoad = true;
    private Object mTag;

    private RichText(String source) {
        mSource = source;
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    /** 单次加载（保留设置，无实际影响） */
    public RichText singleLoad(boolean singleLoad) {
        mSingleLoad = singleLoad;
        return this;
    }

    /** 绑定到一个对象（如 Fragment）的生命周期（保留设置，无实际影响） */
    public RichText bind(Object tag) {
        mTag = tag;
        return this;
    }

    public RichText into(TextView textView) {
        if (textView == null) {
            return this;
        }
        textView.setText(parse(mSource));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    @SuppressWarnings("deprecation")
    private static CharSequence parse(String source) {
        if (source == null) {
            return "";
        }
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= 24) {
            spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(source);
        }
        return spanned;
    }
}
