/*
 * Binds one audio track per row: title, play count, formatted duration, a listened percentage, and
 * either a play-state label or a lock icon. Which one appears depends on three things: whether the
 * user has access (paid, or free with the VIP flag equal to 1), whether the track has a sample,
 * and whether the player's current sound is this track. The player singleton is queried during
 * each bind, so the labels reflect playback only as of the row's last bind.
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
import com.talteto.common.util.ZhumulangmaUtil;
import com.talteto.home.R;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

public class PlayTrackAdapter extends BaseQuickAdapter<Track, BaseViewHolder> {

    private int mPosition;

    public PlayTrackAdapter(int position) {
        super(R.layout.home_item_play_track);

        mPosition = position;
    }


    @Override
    protected void convert(BaseViewHolder helper, Track item) {


        // The play count gets a suffix meaning "people have studied", and the duration is
        // formatted by secondToTimeE.
        helper.setText(R.id.tv_title, item.getTrackTitle())
                .setText(R.id.tv_num, item.getPlayCount() + "人学过")
                .setText(R.id.tv_time, ZhumulangmaUtil.secondToTimeE(item.getDuration()));

        LinearLayout ly_progress = helper.getView(R.id.ly_progress);
        TextView tv_progress = helper.getView(R.id.tv_progress);

        // A source of 0 hides the progress block and clears its text, so a recycled row shows no
        // stale percentage.
        if (item.getSource() == 0) {
            tv_progress.setText("");
            ly_progress.setVisibility(View.GONE);
        } else {
            int progress;
            // The source value is taken as a share of the duration and clamped at 100. For
            // example, a source of 90 with a duration of 120 gives 9000 / 120 = 75; a source of
            // 130 gives 108, which is shown as 100.
            progress = (int) ((item.getSource() * 100) / item.getDuration());
            if (progress > 100) {
                progress = 100;
            }
            tv_progress.setText(mContext.getString(R.string.hasplay, progress));
            ly_progress.setVisibility(View.VISIBLE);
        }

        TextView tv_playing = helper.getView(R.id.lav_playing);
        ImageView iv_lock = helper.getView(R.id.iv_lock);

        //喜马
        if (XmPlayerManager.getInstance(mContext).getCurrSound() != null) {

            // Only reached when the player has a current sound, so model is non-null in every
            // branch below.
            PlayableModel model = XmPlayerManager.getInstance(mContext).getCurrSound();

            // Access rule: a paid track, or a free track while isVip() returns 1, gets the play
            // label instead of the lock.
            if (item.isPaid() || (item.isFree() && LoginHelper.getInstance().isVip() == 1)) {

                tv_playing.setVisibility(View.VISIBLE);
                iv_lock.setVisibility(View.GONE);
                // A match means the player holds this track. It is highlighted with the accent
                // colour and the grey tag background. Whether the label reads "now playing" or
                // "paused" then depends on the player actively playing a sound with the same data
                // id.
                if (model.equals(item)) {

                    tv_playing.setBackgroundResource(R.drawable.round_tips_course_grey);
                    helper.setTextColor(R.id.tv_title, Color.parseColor("#E3A94C"));

                    if (XmPlayerManager.getInstance(mContext).isPlaying() &&
                            XmPlayerManager.getInstance(mContext).getCurrSound() != null &&
                            XmPlayerManager.getInstance(mContext).getCurrSound().getDataId() == item.getDataId()) {
                        tv_playing.setText("正在播放");
                    } else {
                        tv_playing.setText("暂停播放");
                    }
                } else {

                    // Rows for other tracks reset the title colour and tag, because a recycled
                    // view may still carry the highlight.
                    helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.c333));
                    tv_playing.setText("播放");
                    tv_playing.setBackgroundResource(R.drawable.round_tips_course_dark);
                }

            } else {

                // Without access, a track with a sample shows the preview label and follows the
                // same current-track highlighting as an accessible one.
                if (item.isHasSample()) {
                    tv_playing.setVisibility(View.VISIBLE);
                    iv_lock.setVisibility(View.GONE);
                    if (model.equals(item)) {

                        tv_playing.setBackgroundResource(R.drawable.round_tips_course_grey);
                        helper.setTextColor(R.id.tv_title, Color.parseColor("#E3A94C"));

                        if (XmPlayerManager.getInstance(mContext).isPlaying() &&
                                XmPlayerManager.getInstance(mContext).getCurrSound() != null &&
                                XmPlayerManager.getInstance(mContext).getCurrSound().getDataId() == item.getDataId()) {
                            tv_playing.setText("正在播放");
                        } else {
                            tv_playing.setText("暂停播放");
                        }

                    } else {

                        helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.c333));
                        tv_playing.setText("试听");
                        tv_playing.setBackgroundResource(R.drawable.round_tips_course_dark);
                    }

                } else {
                    // Without access and without a sample, the play label is hidden and the lock
                    // shown. The title is still highlighted if this track is the current sound.
                    tv_playing.setVisibility(View.GONE);
                    iv_lock.setVisibility(View.VISIBLE);
                    if (model.equals(item)) {

                        helper.setTextColor(R.id.tv_title, Color.parseColor("#E3A94C"));
                    } else {

                        helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.c333));
                    }
                }
            }

        } else {

            // With no current sound no row can be the playing one, so every branch here uses the
            // default title colour. The labels are limited to play, preview or the lock.
            if (item.isPaid() || (item.isFree() && LoginHelper.getInstance().isVip() == 1)) {
                tv_playing.setVisibility(View.VISIBLE);
                iv_lock.setVisibility(View.GONE);
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.c333));
                tv_playing.setText("播放");
                tv_playing.setBackgroundResource(R.drawable.round_tips_course_dark);

            } else {
                if (item.isHasSample()) {
                    tv_playing.setVisibility(View.VISIBLE);
                    iv_lock.setVisibility(View.GONE);
                    helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.c333));
                    tv_playing.setText("试听");
                    tv_playing.setBackgroundResource(R.drawable.round_tips_course_dark);
                } else {
                    tv_playing.setVisibility(View.GONE);
                    iv_lock.setVisibility(View.VISIBLE);
                    helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.c333));
                }
            }
        }

    }
}
