// Stand-in for CommonTitleBar (com.wuhenzhizao:titlebar, not served): a title bar whose left, centre and right parts
// are the layouts named by the attributes leftCustomView, centerCustomView and rightCustomView.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Inflates each of the three custom layouts whenever its attribute is set and ignores all other
 * attributes; the library uses one only when the matching type attribute is customView.
 */
public class CommonTitleBar extends RelativeLayout {
    private View leftCustomView;
    private View centerCustomView;
    private View rightCustomView;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            int layout = attrs.getAttributeResourceValue(i, 0);
            switch (attrs.getAttributeName(i)) {
                case "leftCustomView":
                    leftCustomView = add(layout, ALIGN_PARENT_LEFT);
                    break;
                case "centerCustomView":
                    centerCustomView = add(layout, CENTER_IN_PARENT);
                    break;
                case "rightCustomView":
                    rightCustomView = add(layout, ALIGN_PARENT_RIGHT);
                    break;
            }
        }
    }

    private View add(int layout, int rule) {
        View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        addView(view, params);
        return view;
    }

    public View getLeftCustomView() {
        return leftCustomView;
    }

    public View getCenterCustomView() {
        return centerCustomView;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }
}
