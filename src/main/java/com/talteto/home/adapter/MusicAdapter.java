/*
 * Binds OnlineMusic items to music rows: a title, an empty artist field, a cover that Glide loads
 * from the small picture URL, and a divider under every row except the last.
 */
package com.talteto.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talteto.common.bean.OnlineMusic;
import com.talteto.home.R;

public class MusicAdapter extends BaseQuickAdapter<OnlineMusic, BaseViewHolder> {

    public MusicAdapter() {
        super(R.layout.adapter_music);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineMusic item) {


        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_artist, "");

        ImageView iv_img = helper.getView(R.id.iv_cover);
        Glide.with(mContext).load(item.getPic_small()).into(iv_img);


        // indexOf matches by equals, so duplicate items take the position of the first match.
        helper.getView(R.id.v_divider).setVisibility(isShowDivider(mData.indexOf(item)) ? View.VISIBLE : View.GONE);
    }

    private boolean isShowDivider(int position) {
        return position != mData.size() - 1;
    }

}
