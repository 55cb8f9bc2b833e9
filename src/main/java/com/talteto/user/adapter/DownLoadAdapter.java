/*
 * Binds downloaded tracks into the same adapter_collect row that collected courses use. It sizes
 * the cover from the screen width, hides the iv_zj label and shows the track title. When the item
 * carries a course bean, the row also shows the track tags, the course name and a formatted play
 * count. Otherwise the tags view is hidden, the description is cleared and the count reads 0.
 */
package com.talteto.user.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talteto.common.bean.DownLoadBean;
import com.talteto.common.util.SystemUtil;
import com.talteto.common.util.ZhumulangmaUtil;
import com.talteto.user.R;

public class DownLoadAdapter extends BaseQuickAdapter<DownLoadBean.DownloadItem, BaseViewHolder> {

    public DownLoadAdapter() {
        super(R.layout.adapter_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownLoadBean.DownloadItem item) {
        int imgWidth = 154;
        int imgHeight = 87;
        int myWidth = SystemUtil.getScreenMaxWidth(mContext, 0);
        int width = myWidth * imgWidth / (464);
        // Uses the same scaling as the collect list but with an 87:116 ratio, so a 1080 width
        // gives a height of 358*87/116 = 268 pixels.
        int height = width * imgHeight / 116;

        LinearLayout linearLayout = helper.getView(R.id.ly_content);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.height = height + 20;
        linearLayout.setLayoutParams(layoutParams);

        ImageView imageView = helper.getView(R.id.iv_1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);

        TextView textView = helper.getView(R.id.iv_zj);
        textView.setVisibility(View.GONE);

        if (item != null) {
            // The track's own large cover is preferred. When it is null or empty, the album's
            // large cover is loaded instead.
            Glide.with(helper.itemView.getContext())
                    .load(TextUtils.isEmpty(item.getTrack().getCoverUrlLarge()) ? item.getTrack().getAlbum().getCoverUrlLarge() : item.getTrack().getCoverUrlLarge())
                    .into((ImageView) helper.getView(R.id.iv_1));

            helper.setText(R.id.tv_title, item.getTrack().getTrackTitle());
            TextView tv_desc = helper.getView(R.id.tv_desc);
            TextView tv_update = helper.getView(R.id.tv_update);
            // The description colour is set on every bind, so a recycled row starts from the same
            // colour whichever branch follows.
            tv_desc.setTextColor(Color.parseColor("#A4772F"));

            if (item.getCourseBean() != null) {
                tv_update.setVisibility(View.VISIBLE);
                tv_update.setBackgroundResource(R.drawable.round_tags);
                tv_update.setTextColor(Color.parseColor("#6A6A6A"));
                tv_update.setText(item.getTrack().getTrackTags());

                tv_desc.setText(item.getCourseBean().getCourseName());
            } else {
                tv_update.setVisibility(View.GONE);
                tv_desc.setText("");
            }

            TextView tv_playno = helper.getView(R.id.tv_playno);
            // The play count string must hold a whole number for Long.valueOf to parse it. A
            // missing course bean or an empty count shows the literal 0 and skips
            // ZhumulangmaUtil.toWanYi.
            if (item.getCourseBean() != null && !TextUtils.isEmpty(item.getCourseBean().getCoursePlayNum())) {
                tv_playno.setText(ZhumulangmaUtil.toWanYi(Long.valueOf(item.getCourseBean().getCoursePlayNum())));
            } else {
                tv_playno.setText("0");
            }
        }
    }
}
