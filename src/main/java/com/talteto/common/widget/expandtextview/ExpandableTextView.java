/*
 * Text that shows a limited number of lines with a toggle below it to expand or collapse. It is a
 * vertical layout holding a content TextView and a toggle TextView, both built in code. The XML
 * attributes textSize, textColor, text and maxLines configure the content, and maxLines becomes
 * the collapsed line count. When relayout is set (by new content, a toggle click or a width
 * change), onMeasure runs twice. The first pass uses unlimited lines to count them. If the count
 * is over the limit, the second pass applies the collapsed limit when collapsed and shows the
 * toggle. Otherwise, normal measuring keeps the previous line limit and toggle visibility.
 */
package com.talteto.common.widget.expandtextview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talteto.common.R;

/**
 * 可展开/收起的文字
 * 文字超过 N 行（布局里的 android:maxLines，默认 3 行）时只显示 N 行，下面出现“展开”，点击后显示全部并变为“收起”。
 * 布局里的 android:text、android:textSize、android:textColor 用于正文。
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int DEFAULT_COLLAPSED_LINES = 3;

    private final TextView tvContent;
    private final TextView tvToggle;
    private int collapsedLines = DEFAULT_COLLAPSED_LINES;
    private boolean collapsed = true;
    /**
     * Set by setContent, a toggle click or a width change, and cleared at the start of the
     * two-pass measure. Later measures at the same width therefore reuse the earlier result.
     */
    private boolean relayout = true;
    /**
     * Starts at −1, so the first measure always counts as a width change.
     */
    private int lastWidth = -1;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        tvContent = new TextView(context);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        tvContent.setLineSpacing(0, 1.2f);
        addView(tvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tvToggle = new TextView(context);
        tvToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvToggle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        tvToggle.setText("展开");
        tvToggle.setGravity(Gravity.CENTER_VERTICAL);
        // This is 4dp in pixels; at density 3, for example, it is 12.
        int pad = Math.round(4 * getResources().getDisplayMetrics().density);
        tvToggle.setPadding(0, pad, pad, pad);
        tvToggle.setVisibility(GONE);
        tvToggle.setOnClickListener(this);
        addView(tvToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            // The TypedArray indexes follow this array: 0 is text size, 1 is colour, 2 is text, 3
            // is max lines.
            int[] wanted = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text, android.R.attr.maxLines};
            TypedArray a = context.obtainStyledAttributes(attrs, wanted);
            if (a.hasValue(0)) {
                // The size is read in pixels, so it is set with COMPLEX_UNIT_PX to avoid scaling
                // it a second time.
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 0));
            }
            ColorStateList color = a.getColorStateList(1);
            if (color != null) {
                tvContent.setTextColor(color);
            }
            CharSequence text = a.getText(2);
            if (text != null) {
                tvContent.setText(text);
            }
            // Without maxLines in the XML, 3 lines are shown before the toggle appears.
            collapsedLines = a.getInt(3, DEFAULT_COLLAPSED_LINES);
            a.recycle();
        }
    }

    /**
     * 设置正文，回到收起状态
     */
    public void setContent(CharSequence content) {
        // New content always starts collapsed, whatever state the previous text was in.
        collapsed = true;
        relayout = true;
        tvContent.setText(content);
        requestLayout();
    }

    public CharSequence getContent() {
        return tvContent.getText();
    }

    /**
     * 正文颜色
     */
    public void setTextColor(int color) {
        tvContent.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        if (v == tvToggle) {
            collapsed = !collapsed;
            relayout = true;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width != lastWidth) {
            //宽度变了，行数要重新算
            lastWidth = width;
            relayout = true;
        }
        // While the view is GONE, relayout stays set, so lines are counted once it becomes visible
        // again.
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        //先按全部行数测量，看是否超过收起的行数
        tvToggle.setVisibility(GONE);
        // The limit is removed so getLineCount reflects the whole text. For example, 5 lines
        // against a limit of 3 leads to the toggle being shown.
        tvContent.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text that fits (for example, 3 lines with a limit of 3) keeps the first pass's result,
        // with the toggle GONE and no line limit.
        if (tvContent.getLineCount() <= collapsedLines) {
            return;
        }
        if (collapsed) {
            // When expanded, the unlimited setting from the first pass stays.
            tvContent.setMaxLines(collapsedLines);
        }
        tvToggle.setText(collapsed ? "展开" : "收起");
        tvToggle.setVisibility(VISIBLE);
        // A second pass is needed because the line limit and the toggle's visibility changed after
        // the first pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
