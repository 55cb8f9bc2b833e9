/*
 * Binds a home-page course entry to the adapter_type3 row, where the cover width is one third of a
 * width obtained from SystemUtil for margin 60. courseType "1" marks a single lesson: the album
 * badge is hidden, the tag uses round_tags, and the cover loads only when a resource model exists.
 * Any other type is an album, with the badge shown and the tag background removed. The click
 * handler routes by source first, then by courseType, gating single lessons behind login and
 * choosing the video or audio player from the resource type. After routing, a home_category
 * analytics event is sent.
 */
package com.talteto.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class Type3Adapter extends BaseQuickAdapter<HomeCourseBean.CourseModelsBean, BaseViewHolder> {


    public Type3Adapter() {
        // BaseQuickAdapter inflates adapter_type3 for each new row holder.
        super(R.layout.adapter_type3);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeCourseBean.CourseModelsBean item) {
        int margin = 60;
        // Integer division by 3 gives each cover a third of the width returned for margin 60; for
        // example, 1020 gives 340.
        int screenWidth = SystemUtil.getScreenMaxWidth(mContext, margin)/3;


        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.iv_1).getLayoutParams();
        layoutParams.width  = screenWidth;
        // The height keeps a 108:80 ratio, and multiplying first avoids truncating early: 340
        // gives 27200/108 = 251.
        layoutParams.height = 80* screenWidth/108;
        holder.getView(R.id.iv_1).setLayoutParams(layoutParams);


        // Only the shadow's width is set, so it matches the cover width, and its height stays as
        // the layout defines it. The cast requires a FrameLayout parent.
        FrameLayout.LayoutParams shadowParams = (FrameLayout.LayoutParams) holder.getView(R.id.ly_shadow).getLayoutParams();
        shadowParams.width  = screenWidth;
        holder.getView(R.id.ly_shadow).setLayoutParams(shadowParams);

        //默认取课程的
        String pic = item.getCoursePic();
        // The course cover is preferred, with the resource cover as a fallback; both may be
        // absent, which leaves pic null or empty.
        if(TextUtils.isEmpty(pic)){
            if(item.getResourceModel()!=null){
                pic = item.getResourceModel().getResourceCover();
            }
        }
        TextView iv_zj = holder.getView(R.id.iv_zj);
        if ("1".equals(item.getCourseType())) {
            iv_zj.setVisibility(View.GONE);
            // With no resource model, the image is cleared even if coursePic is set; Glide clear
            // also stops any pending load, so a recycled row shows no old cover.
            if (item.getResourceModel() != null) {
                GlideApp.with(holder.itemView.getContext()).
                        load(pic).
                        placeholder(R.drawable.zhanwei_1).
                        error(R.drawable.zhanwei_1).
                        into((ImageView) holder.getView(R.id.iv_1));
            } else {
                GlideApp.with(holder.itemView.getContext()).clear((ImageView) holder.getView(R.id.iv_1));
            }
        } else {
            iv_zj.setVisibility(View.VISIBLE);
            GlideApp.with(holder.itemView.getContext()).
                    load(pic).
                    placeholder(R.drawable.zhanwei_1).
                    error(R.drawable.zhanwei_1).
                    into((ImageView) holder.getView(R.id.iv_1));
        }

        holder.setText(R.id.tv_1,item.getCourseName());

        TextView tv_tags = holder.getView(R.id.tv_tags);
        tv_tags.setText(item.getCourseTitle());
        if ("1".equals(item.getCourseType())) {
            tv_tags.setBackgroundResource(R.drawable.round_tags);
        }else{
            // Background id 0 removes round_tags that a recycled view may still carry from a
            // single-lesson item.
            tv_tags.setBackgroundResource(0);
        }


        TextView tv_playno = holder.getView(R.id.tv_playno);

        // Long.valueOf throws NumberFormatException for a non-integer string; an empty count is
        // shown as "0".
        if(!TextUtils.isEmpty(item.getCoursePlayNum())){
            tv_playno.setText(ZhumulangmaUtil.toWanYi(Long.valueOf(item.getCoursePlayNum())));
        }else{
            tv_playno.setText("0");
        }


        // A fresh listener is attached on each bind, bound to this row's item.
        holder.getView(R.id.ly_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Source "1" always opens course detail, passing thirdId as courseXmlyId, whatever
                // the courseType.
                if("1".equals(item.getSource())){
                    RouterUtil.navigateTo(ARouter.getInstance().build("/home/course/detail")
                            .withString("courseId",item.getCourseId())
                            .withString("courseXmlyId",item.getThirdId()));


                }else{
                    //data 0 音 1 视
                    if("1".equals(item.getCourseType())){
                        // After the login prompt, the return also skips the analytics call below.
                        if(!LoginHelper.getInstance().isLogin()){
                            LoginHelper.getInstance().login();
                            return;
                        }
                        // Only resource type "1" takes the video route; a null resource model
                        // falls into the audio route.
                        if(item.getResourceModel()!=null && "1".equals(item.getResourceModel().getResourceType())){
                            //视频
                            String pic = "";
                            if(TextUtils.isEmpty(item.getCoursePic())){
                                pic = item.getResourceModel().getResourceCover();
                            }else{
                                pic = item.getCoursePic();
                            }
                            // courseId carries the parent's id, or null when there is no parent,
                            // and courseSmallId carries the item's own id; for example, item 42
                            // under parent 7 sends 7 and 42.
                            RouterUtil.navigateTo(ARouter.getInstance().build("/home/play/video")
                                    .withString("courseId",item.getParentCourseModel()==null ? null : item.getParentCourseModel().getCourseId())
                                    .withString("courseSmallId",item.getCourseId())
                                    .withString("trackVideoPic",pic)
                                    .withBoolean("isHome", true));

                        }else{
                            //音频, 判断是否正在播放，如果已播放是当前数据，则直接进入
                            Track track = XmPlayerManager.getInstance(mContext).getCurrSoundIgnoreKind(true);


                            // If this item is the one currently playing, matched by the track's
                            // sequenceId, the play route opens without ids.
                            if(XmPlayerManager.getInstance(mContext).isPlaying()&&
                                    track!=null && track.getSequenceId().equals(item.getCourseId())){
                                RouterUtil.navigateTo(ARouter.getInstance().build("/home/play"));
                            }else{
                                RouterUtil.navigateTo(ARouter.getInstance().build("/home/play")
                                        .withString("courseId",item.getParentCourseModel()==null ? null : item.getParentCourseModel().getCourseId())
                                        .withString("courseSmallId",item.getCourseId())
                                        .withBoolean("isHome", true));

                            }
                        }
                    }else{
                        //专辑
                        RouterUtil.navigateTo(ARouter.getInstance().build("/home/course/detail")
                                .withString("courseId",item.getCourseId()));

                    }

                }

                // Every route except the login return ends by logging the course name.
                CommonUtils.setUM("home_category",item.getCourseName());


            }
        });


    }
}
