/*
 * Shows one tappable image banner for the home feed, sized to a fixed aspect ratio. The
 * constructor inflates layout_type4, then initView sizes the GifImageView and wires its click to
 * the bean's jump target. initData then loads the bean's picture into the view with Glide.
 */
package com.talteto.home.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.talteto.common.bean.IntentItem;
import com.talteto.common.extra.GlideApp;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.SystemUtil;
import com.talteto.home.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * 信息流
 *
 */

public class Type4Layout extends LinearLayout {

    private IntentItem bean;
    private Context context;
    private GifImageView ivXinxiliu;
    public Type4Layout(Context context, IntentItem bean) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_type4,this);
        this.bean = bean;
        this.context = context;
        initView();
        initData();
    }

    private void initView() {
        ivXinxiliu = findViewById(R.id.iv_xinxiliu);
        int maxW = SystemUtil.getScreenMaxWidth(context,34);
        // Height keeps an 80:347 ratio to the width, with integer division rounding down; for
        // example, maxW 1000 gives 80000 / 347 = 230.
        int maxH = maxW*80/347;
        // The cast succeeds only if the image's parent in layout_type4 is a LinearLayout; any
        // other parent throws ClassCastException.
        LayoutParams layoutParams = (LayoutParams) ivXinxiliu.getLayoutParams();
        layoutParams.width = maxW;
        layoutParams.height = maxH;
        ivXinxiliu.setLayoutParams(layoutParams);
        ivXinxiliu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtil.navigateToType(bean.getJumpType(),bean.getJumpPath());
            }
        });
    }

    private void initData() {
        // When the bean is null, no image is loaded.
        if(bean!=null){
            GlideApp.with(context).load(bean.getPic()).into(ivXinxiliu);
        }
    }
}
