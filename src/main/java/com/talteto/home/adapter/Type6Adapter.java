/*
 * Binds one home-page course entry into the adapter_type6 row. It sizes the row, cover and shadow
 * to a third of a width obtained from SystemUtil, picks a cover image, and fills in the name,
 * title and play count. The course type decides whether the iv_zj label shows and whether a cover
 * loads at all. A click listener uses the source and course type to route through ARouter to the
 * course detail, video playback or audio playback screen. Audio routing checks the shared
 * XmPlayerManager, so tapping the track that is already playing opens the play screen with no
 * course arguments.
 */
package com.talteto.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.HomeCourseBean;
import com.talteto.common.extra.GlideApp;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.SystemUtil;
import com.talteto.common.util.ZhumulangmaUtil;
import com.talteto.home.R;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

public class Type6Adapter extends BaseQuickAdapter<HomeCourseBean.CourseModelsBean, BaseViewHolder> {

    public Type6Adapter() {
        super(R.layout.adapter_type6);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeCourseBean.CourseModelsBean item) {
        // Integer division drops the remainder: if SystemUtil returns 1000, the content, cover and
        // shadow widths all become 333, and the cover is made square at 333 by 333.
        int itemWidth = (SystemUtil.getScreenMaxWidth(mContext, 64)) / 3;
        LinearLayout lyContent = helper.getView(R.id.ly_content);
        LinearLayout.LayoutParams lyPars = (LinearLayout.LayoutParams) lyContent.getLayoutParams();
        lyPars.width = itemWidth;
        lyContent.setLayoutParams(lyPars);

        ImageView ivCover = helper.getView(R.id.iv_1);
        FrameLayout.LayoutParams imgPars = (FrameLayout.LayoutParams) ivCover.getLayoutParams();
        imgPars.width = itemWidth;
        imgPars.height = itemWidth;
        ivCover.setLayoutParams(imgPars);

        LinearLayout lyShadow = helper.getView(R.id.ly_shadow);
        FrameLayout.LayoutParams shadowPars = (FrameLayout.LayoutParams) lyShadow.getLayoutParams();
        shadowPars.width = itemWidth;
        lyShadow.setLayoutParams(shadowPars);

        // The lookup falls back from the square picture to the course picture to the resource
        // cover. If all of these are empty, or there is no resource model, coursePic stays empty.
        String coursePic = item.getPicSquare();
        if (TextUtils.isEmpty(coursePic)) {
            coursePic = item.getCoursePic();
            if (TextUtils.isEmpty(coursePic)) {
                if (item.getResourceModel() != null) {
                    coursePic = item.getResourceModel().getResourceCover();
                }
            }
        }

        TextView ivZj = helper.getView(R.id.iv_zj);
        // For courseType "1" the iv_zj label is hidden, and a cover loads only when a resource
        // model exists.
        if ("1".equals(item.getCourseType())) {
            ivZj.setVisibility(View.GONE);
            if (item.getResourceModel() != null) {
                GlideApp.with(helper.itemView.getContext())
                        .load(coursePic)
                        .placeholder(R.drawable.zhanwei_1)
                        .error(R.drawable.zhanwei_1)
                        .into((ImageView) helper.getView(R.id.iv_1));
            } else {
                // Rows are recycled, so clearing keeps a reused ImageView from showing the cover
                // of an earlier course.
                GlideApp.with(helper.itemView.getContext()).clear((ImageView) helper.getView(R.id.iv_1));
            }
        } else {
            ivZj.setVisibility(View.VISIBLE);

            GlideApp.with(helper.itemView.getContext())
                    .load(coursePic)
                    .placeholder(R.drawable.zhanwei_1)
                    .error(R.drawable.zhanwei_1)
                    .into((ImageView) helper.getView(R.id.iv_1));

        }

        helper.setText(R.id.tv_1, item.getCourseName())
                .setText(R.id.tv_2, item.getCourseTitle());
        TextView tvPlayNo = helper.getView(R.id.tv_playno);
        // The play count must be a decimal integer string, because Long.valueOf throws
        // NumberFormatException on any other text. An empty or null count shows 0.
        if (!TextUtils.isEmpty(item.getCoursePlayNum())) {
            tvPlayNo.setText(ZhumulangmaUtil.toWanYi(Long.valueOf(item.getCoursePlayNum())));
        } else {
            tvPlayNo.setText("0");
        }

        helper.getView(R.id.ly_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Source "1" is checked first, so such a course always opens the detail page with
                // its third-party id, whatever its course type.
                if ("1".equals(item.getSource())) {
                    //喜马拉雅
                    RouterUtil.navigateTo(ARouter.getInstance().build("/home/course/detail").withString("courseId", item.getCourseId()).withString("courseXmlyId", item.getThirdId()));
                } else if ("1".equals(item.getCourseType())) {
                    // Returning here after starting login also skips the click report at the end.
                    if (!LoginHelper.getInstance().isLogin()) {
                        LoginHelper.getInstance().login();
                        return;
                    } else {
                        boolean isVideo = false;
                        // Only resourceType "1" counts as video, so a missing resource model falls
                        // through to audio playback.
                        if (item.getResourceModel() != null && "1".equals(item.getResourceModel().getResourceType())) {
                            isVideo = true;
                        }
                        if (isVideo) {
                            String coverPic = "";
                            // resourceModel is non-null here because isVideo requires it. Unlike
                            // the row cover, picSquare is not consulted.
                            if (TextUtils.isEmpty(item.getCoursePic())) {
                                coverPic = item.getResourceModel().getResourceCover();
                            } else {
                                coverPic = item.getCoursePic();
                            }
                            // The parent course id goes as courseId and this item's id as
                            // courseSmallId. With no parent course, courseId is passed as null.
                            RouterUtil.navigateTo(ARouter.getInstance().build("/home/play/video").withString("courseId", item.getParentCourseModel() == null ? null : item.getParentCourseModel().getCourseId()).withString("courseSmallId", item.getCourseId()).withString("trackVideoPic", coverPic)
                                    .withBoolean("isHome", true));
                        } else {
                            Track currSound = XmPlayerManager.getInstance(mContext).getCurrSoundIgnoreKind(true);
                            // Only when the player is playing and its current track's sequence id
                            // equals this course id does the play screen open without course
                            // arguments.
                            if (XmPlayerManager.getInstance(mContext).isPlaying() && currSound != null && currSound.getSequenceId().equals(item.getCourseId())) {
                                //进入播放界面
                                RouterUtil.navigateTo(ARouter.getInstance().build("/home/play"));
                            } else {
                                RouterUtil.navigateTo(ARouter.getInstance().build("/home/play").withString("courseId", item.getParentCourseModel() == null ? null : item.getParentCourseModel().getCourseId())
                                        .withString("courseSmallId", item.getCourseId()).withBoolean("isHome", true));
                            }
                        }
                    }
                } else {
                    //课程详情
                    RouterUtil.navigateTo(ARouter.getInstance().build("/home/course/detail").withString("courseId", item.getCourseId()));
                }
                // This runs on every path except the login redirect, and records the course name
                // under home_category.
                CommonUtils.setUM("home_category", item.getCourseName());
            }
        });
    }
}
