/*
 * Binds a home-page course entry to the adapter_type2 row, whose cover and content height are
 * computed from the screen width on every bind. Single lessons (courseType "1") show the parent
 * course name as the description and the course title in a tag, or blank both when there is no
 * parent. Albums show the title as the description and an episode-count tag. Cover loading, the
 * play count and the click routing follow the same rules as the other home course adapters: source
 * "1" opens course detail, single lessons need login and open the video or audio player, albums
 * open course detail, and then an analytics event is sent.
 */
package com.talteto.home.adapter;

import android.graphics.Color;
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

public class Type2Adapter extends BaseQuickAdapter<HomeCourseBean.CourseModelsBean, BaseViewHolder> {

    public Type2Adapter() {
        super(R.layout.adapter_type2);
    }

    /**
     * Each view is set in both the single-lesson and the album branch, because holders are
     * recycled between items of either kind.
     */
    @Override
    protected void convert(BaseViewHolder holder, HomeCourseBean.CourseModelsBean item) {
        //按屏幕宽度计算封面尺寸
        int screenWidth = SystemUtil.getScreenMaxWidth(mContext,0);
        // The cover width is 154/464 of the value from SystemUtil.getScreenMaxWidth with margin 0,
        // and the height keeps a 116:87 ratio. Multiplication comes first, so truncation happens
        // only once per step: 1080 gives a width of 166320/464 = 358 and a height of 31146/116 =
        // 268.
        int width = screenWidth*154/464;
        int height = width*87/116;

        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) holder.getView(R.id.ly_content).getLayoutParams();
        // The content row is 20 px taller than the cover, so 288 in the 1080 example.
        contentParams.height  = height + 20;
        // The params object was changed in place, and calling setLayoutParams makes the view lay
        // out again with the new size.
        holder.getView(R.id.ly_content).setLayoutParams(contentParams);

        // The cast requires iv_1 to sit directly inside a FrameLayout; any other parent would
        // throw ClassCastException.
        FrameLayout.LayoutParams coverParams = (FrameLayout.LayoutParams) holder.getView(R.id.iv_1).getLayoutParams();
        coverParams.width = width;
        coverParams.height = height;
        holder.getView(R.id.iv_1).setLayoutParams(coverParams);



        //默认取课程的
        String pic = item.getCoursePic();
        // The course cover is used first and the resource cover only as a fallback; pic may stay
        // null or empty when neither exists.
        if(TextUtils.isEmpty(pic)){
            if(item.getResourceModel()!=null){
                pic = item.getResourceModel().getResourceCover();
            }
        }
        holder.setText(R.id.tv_title, item.getCourseName());
        TextView tvDesc = holder.getView(R.id.tv_desc);
        TextView iv_zj = holder.getView(R.id.iv_zj);
        TextView tvUpdate = holder.getView(R.id.tv_update);
        if ("1".equals(item.getCourseType())) {
            //单课
            iv_zj.setVisibility(View.GONE);
            tvDesc.setTextColor(Color.parseColor("#A4772F"));


            // Without a parent course the update tag is hidden and the description is emptied, so
            // neither keeps text from a recycled row.
            if(item.getParentCourseModel()!=null){
                tvUpdate.setVisibility(View.VISIBLE);
                tvUpdate.setBackgroundResource(R.drawable.round_tags);
                tvUpdate.setTextColor(Color.parseColor("#6A6A6A"));
                tvUpdate.setText(item.getCourseTitle());
                tvDesc.setText(item.getParentCourseModel().getCourseName());
            }else{
                tvUpdate.setVisibility(View.GONE);
                tvDesc.setText("");
            }

            // A single lesson without a resource model gets its image cleared even when coursePic
            // is set; Glide clear also cancels any pending load into the view.
            if (item.getResourceModel() != null) {
                GlideApp.with(holder.itemView.getContext()).
                        load(pic).
                        placeholder(R.drawable.zhanwei_2).
                        error(R.drawable.zhanwei_2).
                        into((ImageView) holder.getView(R.id.iv_1));
            } else {
                GlideApp.with(holder.itemView.getContext()).clear((ImageView) holder.getView(R.id.iv_1));
            }

        } else {
            //专辑
            iv_zj.setVisibility(View.VISIBLE);
            tvDesc.setText(item.getCourseTitle());
            tvDesc.setTextColor(Color.parseColor("#8E8E8E"));
            tvUpdate.setVisibility(View.VISIBLE);
            tvUpdate.setBackgroundResource(R.drawable.round_tags1);
            tvUpdate.setTextColor(Color.parseColor("#A58053"));
            // The total is shown only when periodsTotal is non-empty and not "0": courseNum 5 with
            // "20" gives 更新5期/共20期, and with "0" it gives 更新5期.
            if(TextUtils.isEmpty(item.getPeriodsTotal()) || "0".equals(item.getPeriodsTotal())){
                tvUpdate.setText("更新" + item.getCourseNum() + "期");
            }else{
                tvUpdate.setText("更新" + item.getCourseNum() + "期/共" + item.getPeriodsTotal() + "期");
            }

            GlideApp.with(holder.itemView.getContext()).
                    load(pic).
                    placeholder(R.drawable.zhanwei_2).
                    error(R.drawable.zhanwei_2).
                    into((ImageView) holder.getView(R.id.iv_1));
        }


        TextView tv_playno = holder.getView(R.id.tv_playno);
        // Long.valueOf expects a plain integer string and throws NumberFormatException otherwise;
        // empty values show "0" so that a recycled view is reset.
        if(!TextUtils.isEmpty(item.getCoursePlayNum())){
            tv_playno.setText(ZhumulangmaUtil.toWanYi(Long.valueOf(item.getCoursePlayNum())));
        }else{
            tv_playno.setText("0");
        }

        // A new lambda is set on each bind and captures this row's item.
        holder.getView(R.id.ly_all).setOnClickListener(v -> {

            // Source "1" takes precedence over courseType and also passes thirdId as courseXmlyId.
            if("1".equals(item.getSource())){
                RouterUtil.navigateTo(ARouter.getInstance().build("/home/course/detail")
                        .withString("courseId",item.getCourseId())
                        .withString("courseXmlyId",item.getThirdId()));


            }else{
                //data 0 音 1 视
                if("1".equals(item.getCourseType())){
                    // Returning here after the login prompt also skips the analytics call at the
                    // end.
                    if(!LoginHelper.getInstance().isLogin()){
                        LoginHelper.getInstance().login();
                        return;
                    }
                    if(item.getResourceModel()!=null && "1".equals(item.getResourceModel().getResourceType())){
                        //视频
                        String coverPic = "";
                        // This is named coverPic because a lambda body cannot redeclare the
                        // enclosing pic, and the outer pic is reassigned, so it cannot be
                        // captured. The same course-first, resource-fallback rule is applied again
                        // here.
                        if(TextUtils.isEmpty(item.getCoursePic())){
                            coverPic = item.getResourceModel().getResourceCover();
                        }else{
                            coverPic = item.getCoursePic();
                        }
                        // courseId is the parent's id, or null when there is no parent, and
                        // courseSmallId is this item's id; for example, item 42 under parent 7
                        // sends 7 and 42.
                        RouterUtil.navigateTo(ARouter.getInstance().build("/home/play/video")
                                .withString("courseId",item.getParentCourseModel()==null ? null : item.getParentCourseModel().getCourseId())
                                .withString("courseSmallId",item.getCourseId())
                                .withString("trackVideoPic",coverPic)
                                .withBoolean("isHome", true));

                    }else{
                        //音频, 判断是否正在播放，如果已播放是当前数据，则直接进入
                        Track track = XmPlayerManager.getInstance(mContext).getCurrSoundIgnoreKind(true);


                        // When the player is playing this same item, matched by the track's
                        // sequenceId against courseId, the play route opens with no ids.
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
            // Every path except the login return logs the course name under home_category.
            CommonUtils.setUM("home_category",item.getCourseName());
        });


    }
}
