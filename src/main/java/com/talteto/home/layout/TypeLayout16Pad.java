/*
 * Adds a spacer section by inflating layout_type_padding16 into itself, with no data and no click
 * handling.
 */
package com.talteto.home.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.talteto.home.R;

/**
 * padding 16dp
 */

public class TypeLayout16Pad extends LinearLayout {
    public TypeLayout16Pad(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_type_padding16,this);
    }
}
