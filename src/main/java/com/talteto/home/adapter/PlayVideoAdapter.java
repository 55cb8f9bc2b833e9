/*
 * Binds course videos into the same row layout as the audio tracks, showing name, play count,
 * duration, recent-play marker and progress. Play state is read from the item's own type field: 0
 * plays, 1 is paused, 2 is playing. The player is not queried. Access comes from the lock flag or
 * from a VIP-free price for VIP users, with a trial flag deciding between the preview label and
 * the lock.
 */
package com.talteto.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.CourseBean;
import com.talteto.common.util.ZhumulangmaUtil;
import com.talteto.home.R;

public class PlayVideoAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {


    public PlayVideoAdapter() {
        super(R.layout.home_item_play_track);

    }


    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {


        // The duration shown here and the progress below both read from getResourceModel(), so
        // each course must carry a resource model.
        helper.setText(R.id.tv_title, item.getCourseName())
                .setText(R.id.tv_num, item.getCoursePlayNum() + "人学过")
                .setText(R.id.tv_time, ZhumulangmaUtil.secondToTimeE(item.getResourceModel().getResourceDuration()));


        TextView tv_playing = helper.getView(R.id.lav_playing);
        ImageView iv_lock = helper.getView(R.id.iv_lock);
        LinearLayout ly_nearplay = helper.getView(R.id.ly_nearplay);
        // Visibility is set in both branches so a recycled row does not keep the recent-play
        // marker of another course.
        if (item.isNearPlay()) {
            ly_nearplay.setVisibility(View.VISIBLE);
        } else {
            ly_nearplay.setVisibility(View.GONE);
        }

        LinearLayout ly_progress = helper.getView(R.id.ly_progress);
        if (item.getCourseProgress() == 0) {
            helper.setText(R.id.tv_progress, "");
            ly_progress.setVisibility(View.GONE);
        } else {
            int progress;
            // The percentage is courseProgress out of the resource duration, capped at 100. For
            // example, a progress of 30 in a 120 duration gives 3000 / 120 = 25.
            progress = (int) ((item.getCourseProgress() * 100) / item.getResourceModel().getResourceDuration());
            if (progress > 100) {
                progress = 100;
            }
            helper.setText(R.id.tv_progress, mContext.getString(R.string.hasplay, progress));

            ly_progress.setVisibility(View.VISIBLE);
        }

        // Access is granted by an isLock value of "1", or by a VIP-free value of 0 or below
        // combined with isVip() returning 1. Either way the play label is used instead of the
        // lock.
        if ("1".equals(item.getIsLock()) || (Double.valueOf(item.getVipFree()) <= 0 && LoginHelper.getInstance().isVip() == 1)) {
            tv_playing.setVisibility(View.VISIBLE);
            iv_lock.setVisibility(View.GONE);
            if (item.getType() == 0) {
                // Type 0 is the idle state, with the dark tag and default colour. Type 1 keeps the
                // default colour but uses the grey tag. Only type 2 uses the accent title colour.
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.c333));
                tv_playing.setText("播放");
                tv_playing.setBackgroundResource(R.drawable.round_tips_course_dark);
            } else if (item.getType() == 1) {
                //暂停播放
                tv_playing.setBackgroundResource(R.drawable.round_tips_course_grey);
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.c333));
                tv_playing.setText("暂停播放");
            } else if (item.getType() == 2) {
                //正在播放
                tv_playing.setBackgroundResource(R.drawable.round_tips_course_grey);
                helper.setTextColor(R.id.tv_title, Color.parseColor("#E3A94C"));
                tv_playing.setText("正在播放");
            }


        } else {
            //暂未开通
            if ("1".equals(item.getCourseTry())) {

                // A courseTry of "1" lets a course without access be previewed. The type field
                // decides the label just as for accessible courses, except that type 0 reads as
                // preview.
                tv_playing.setVisibility(View.VISIBLE);
                iv_lock.setVisibility(View.GONE);
                if (item.getType() == 0) {
                    helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.c333));
                    tv_playing.setText("试听");
                    tv_playing.setBackgroundResource(R.drawable.round_tips_course_dark);
                } else if (item.getType() == 1) {
                    //暂停播放
                    tv_playing.setBackgroundResource(R.drawable.round_tips_course_grey);
                    helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.c333));
                    tv_playing.setText("暂停播放");
                } else if (item.getType() == 2) {
                    //正在播放
                    tv_playing.setBackgroundResource(R.drawable.round_tips_course_grey);
                    helper.setTextColor(R.id.tv_title, Color.parseColor("#E3A94C"));
                    tv_playing.setText("正在播放");
                }
            } else {
                //锁
                tv_playing.setVisibility(View.GONE);
                // A course with neither access nor trial shows only the lock, and its title keeps
                // the default colour whatever its type.
                iv_lock.setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.c333));
            }
        }
    }


}
