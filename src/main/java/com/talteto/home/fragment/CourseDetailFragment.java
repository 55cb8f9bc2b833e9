/*
 * Shows the detail page for one course. initData asks the view model for the course by courseId.
 * The course observer then fills the header, cover images, period counter, collect state and price
 * bar, builds the tab pager, and hands the course and a fresh price popup to the list fragments. A
 * login-success or buy-result event sets isLoginNoRef and requests the user. The user observer
 * stores the user and requests the course again, so the course observer reruns and, with the list
 * fragment already built, refreshes only prices and list data. Clicks lead back, to sharing, to
 * collecting or to the pay route, and visibility changes post HIDE_GP or SHOW_GP to the host
 * activity.
 */
package com.talteto.home.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talteto.common.adapter.TFragmentPagerAdapter;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.CourseBean;
import com.talteto.common.bean.CourseNewBean;
import com.talteto.common.bean.ShareBean;
import com.talteto.common.bean.UserBean;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.RouterUtil;
import com.talteto.home.R;
import com.talteto.home.databinding.CourseDetailFragmentBinding;
import com.talteto.home.dialog.ShowMoneyPopup;
import com.talteto.home.mvvm.ViewModelFactory;
import com.talteto.home.mvvm.viewmodel.PlayViewModel;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/home/course/detail")
public class CourseDetailFragment extends BaseMvvmFragment<CourseDetailFragmentBinding, PlayViewModel> implements View.OnClickListener, ShowMoneyPopup.onActionListener {
    /**
     * Route argument injected by ARouter; it is the id sent to courseFindById both at startup and
     * after every user refresh.
     */
    @Autowired(name = "courseId")
    public String courseId;
    /**
     * Route argument passed through unchanged to both list fragments and to the pay route.
     */
    @Autowired(name = "shareUserId")
    public String shareUserId;

    /**
     * Created in initViewPager and recreated on every rebuild; the share action reads its share
     * URL and bitmap, so sharing needs it to exist.
     */
    public CourseDetailListFragment courseDetailListFragment;
    /**
     * Stays null unless the course's video flag is "1", which is why the course observer checks it
     * before calling setData.
     */
    public CourseDetailVideoListFragment courseDetailVListFragment;
    public CourseDetailInfoFragment courseDetailInfoFragment;

    /**
     * Last course delivered by getCourseEvent and null until the first delivery; the collect, buy
     * and popup handlers read it.
     */
    private CourseBean courseBean;
    /**
     * Back and share icons taken from the title bar's custom views in initView; onClick tells
     * clicks apart by comparing view identity with these fields.
     */
    private ImageView LeftView, rightView;
    /**
     * Becomes true after login success or a buy result and never goes back to false; once a list
     * fragment exists, it makes the course observer skip rebuilding the pager, header and images.
     */
    private boolean isLoginNoRef = false;
    /**
     * Replaced on every course delivery so it carries the current VIP price, lock flag and normal
     * price; onShowMoneyClick dismisses it after any choice.
     */
    private ShowMoneyPopup mShowMoneyPopup;
    /**
     * Starts as the injected route value, but each course delivery overwrites it with the course's
     * third id before initViewPager uses it to create the audio list.
     */
    @Autowired(name = "courseXmlyId")
    public String courseXmlyId;

    @Override
    protected int onBindLayout() {
        return R.layout.course_detail_fragment;
    }

    @Override
    protected void initView() {
        LeftView = mBinding.ctbWhite.getLeftCustomView().findViewById(R.id.iv_left);
        LeftView.setImageResource(R.drawable.icon_n_left);
        LeftView.setPadding(0, 24, 24, 24);
        // setImageTintList exists only from Lollipop on, so on older devices the icon keeps its
        // drawable colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LeftView.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }
        LeftView.setVisibility(View.VISIBLE);
        // This does not change visibility; the course observer makes the share icon visible only
        // when the course has no third id.
        rightView = mBinding.ctbWhite.getRightCustomView().findViewById(R.id.iv1_right);
        rightView.setImageResource(R.drawable.icon_n_share);
        rightView.setContentDescription("分享");
        rightView.setPadding(22, 22, 22, 22);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rightView.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }

        // setFlags replaces every paint flag, so anti-alias is passed along with strike-through to
        // keep the line-price text smooth.
        mBinding.tvPriceHuaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void initData() {
        // Only the request happens here; the course comes back through getCourseEvent, observed in
        // initViewObservable.
        mViewModel.courseFindById(courseId);

        System.out.println("***************courseXmlyId***************" + courseXmlyId);
        System.out.println("***************courseId***************" + courseId);

    }

    /**
     * Builds titles and fragments in two parallel lists so that title i labels page i; the result
     * is details and audio, plus a video page when the course's video flag is "1", so two or three
     * pages.
     */
    private void initViewPager() {
        List<String> mDataList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        mDataList.add("详情");
        mDataList.add("听音频");

        courseDetailInfoFragment = CourseDetailInfoFragment.newInstance();
        courseDetailListFragment = CourseDetailListFragment.newInstance(courseXmlyId);

        fragments.add(courseDetailInfoFragment);
        fragments.add(courseDetailListFragment);
        // Before the first course arrives, courseBean is null and the pager gets only the two
        // fixed pages.
        if (courseBean != null) {
            if ("1".equals(courseBean.getVideoShowFlag())) {
                mDataList.add("看视频");
                courseDetailVListFragment = CourseDetailVideoListFragment.newInstance();
                fragments.add(courseDetailVListFragment);
            }

        }

        TFragmentPagerAdapter adapter = new TFragmentPagerAdapter(getChildFragmentManager(), fragments);
        // With at most three pages, a limit of 2 keeps every page alive whichever one is shown, so
        // switching tabs does not recreate the list fragments.
        mBinding.viewpager.setOffscreenPageLimit(2);
        mBinding.viewpager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title colour fades between the normal and selected colours while the pager
                // scrolls; a click jumps straight to that title's index.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#777777"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#E3A94C"));
                colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width instead of matching the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setColors(Color.parseColor("#E3A94C"));
                return indicator;
            }
        });

        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow the pager's scroll offset and selection, so neither
        // needs manual syncing.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewpager);
        // Opens on the audio page. The change listener is added after this call, so this first
        // selection does not rewrite the counter; the course observer sets the counter itself.
        mBinding.viewpager.setCurrentItem(1);
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page changes before the first course delivery leave the counter untouched.
                if (courseBean == null) {
                    return;
                }
                if (!TextUtils.isEmpty(courseBean.getPeriodsTotal()) && !"0".equals(courseBean.getPeriodsTotal())) {
                    if (position == 0 || position == 1) {
                        mBinding.tvPlayno.setText("更新" + courseBean.getCourseNum() + "期/共" + courseBean.getPeriodsTotal() + "期");
                    } else if (position == 2) {
                        mBinding.tvPlayno.setText("更新" + courseDetailVListFragment.getTotal() + "期/共" + courseBean.getPeriodsTotal() + "期");
                    }
                } else {
                    if (position == 0 || position == 1) {
                        mBinding.tvPlayno.setText("更新" + courseBean.getCourseNum() + "期");
                    } else if (position == 2) {
                        mBinding.tvPlayno.setText("更新" + courseDetailVListFragment.getTotal() + "期");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void initViewObservable() {

        mViewModel.getCourseEvent().observe(this, courseBean -> {
            if (courseBean != null) {
                System.out.println("**************courseBean**************222:");
                // The observer stores the course first, because initViewPager and the click
                // handlers read the field rather than the lambda argument.
                this.courseBean = courseBean;
                this.courseXmlyId = this.courseBean.getThirdId();
                if (TextUtils.isEmpty(courseXmlyId)) {
                    rightView.setVisibility(View.VISIBLE);
                }

                // The full rebuild runs on the first delivery or whenever no list fragment exists.
                // On a login or purchase refresh with the pager already built, only the price bar
                // and the list data below are updated.
                if (!isLoginNoRef || courseDetailListFragment == null) {// TODO 如果刷新，就没有必要重新加载
                    initViewPager();
                    System.out.println("**************courseBean**************333:");
                    mBinding.tvCourseName.setText(this.courseBean.getCourseName());
                    mBinding.tvCourseInfo.setText(this.courseBean.getCourseTitle());
                    // A course with a third id shows its cover in a separate image view and hides
                    // the regular one; otherwise only the regular view is loaded.
                    if (!TextUtils.isEmpty(this.courseXmlyId)) {
                        mBinding.ivCourseXmly.setVisibility(View.VISIBLE);
                        mBinding.ivCourse.setVisibility(View.GONE);
                        Glide.with(this).load(this.courseBean.getCoursePic()).into(mBinding.ivCourseXmly);
                    } else {
                        Glide.with(this).load(this.courseBean.getCoursePic()).into(mBinding.ivCourse);
                    }

                    // The same cover, blurred with radius 25 and sampling 3, fills the header
                    // background.
                    Glide.with(this).load(this.courseBean.getCoursePic()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(mBinding.ivTop);
                    if (!TextUtils.isEmpty(this.courseBean.getPeriodsTotal()) && !"0".equals(this.courseBean.getPeriodsTotal())) {
                        mBinding.tvPlayno.setText("更新" + this.courseBean.getCourseNum() + "期/共" + this.courseBean.getPeriodsTotal() + "期");
                    } else {
                        mBinding.tvPlayno.setText("更新" + this.courseBean.getCourseNum() + "期");
                    }

                    // courseDetailInfoFragment is not null here, because initViewPager just
                    // created it in this branch.
                    courseDetailInfoFragment.setDetail(this.courseBean.getCourseInfo());
                    mBinding.lyCollect.setVisibility(View.VISIBLE);
                    if ("1".equals(this.courseBean.getIsCollection())) {
                        mBinding.ivCollect.setImageResource(R.drawable.icon_n_collect1);
                        mBinding.tvCollect.setText("已收藏");
                    } else {
                        mBinding.ivCollect.setImageResource(R.drawable.icon_n_collect);
                        mBinding.tvCollect.setText("收藏");
                    }
                }
                String value = this.courseBean.getVipFree();

                double money = courseBean.getNormalPrice();
                // Any lock value other than "0", null included, counts as locked for the popup.
                boolean isLock = "0".equals(courseBean.getIsLock()) ? false : true;
                mShowMoneyPopup = new ShowMoneyPopup(mActivity, this, value, isLock, money);
                // the VIP price must parse as a number
                Double.valueOf(value);
                // The buy bar hides when the course lock is "1", or when the VIP price is at most
                // zero and the user is a VIP. For example, vipFree "0" hides it for a VIP but
                // shows it with the normal price for anyone else.
                if ("1".equals(this.courseBean.getIsLock()) || ((Double.valueOf(this.courseBean.getVipFree()) <= 0) && LoginHelper.getInstance().isVip() == 1)) {
                    mBinding.lyBuy.setVisibility(View.GONE);
                } else {
                    mBinding.lyBuy.setVisibility(View.VISIBLE);
                    // The struck-through line price is written only when positive; otherwise the
                    // label keeps whatever text it already had.
                    if(courseBean.getLinePrice()>0){
                        mBinding.tvPriceHuaxian.setText("¥"+ CommonUtils.changeMoney(courseBean.getLinePrice()+""));
                    }
                    // A VIP sees the VIP price next to the VIP badge; other users see the normal
                    // price without the badge.
                    if (LoginHelper.getInstance().isVip() == 1) {
                        mBinding.ivVip.setVisibility(View.VISIBLE);
                        mBinding.tvPriceNonal.setText(CommonUtils.changeMoney(value));
                    } else {
                        mBinding.ivVip.setVisibility(View.GONE);
                        mBinding.tvPriceNonal.setText(CommonUtils.changeMoney(money + ""));
                    }
                }
                // This runs on every delivery, refreshes included, so the lists always get the
                // newest course and popup even when the pager is not rebuilt.
                courseDetailListFragment.setData(this.courseBean, "0", mShowMoneyPopup, shareUserId);
                if (courseDetailVListFragment != null) {
                    courseDetailVListFragment.setData(this.courseBean, mShowMoneyPopup, shareUserId);
                }

                // This matches onSupportVisible: the host gets HIDE_GP whenever the buy bar ends
                // up visible after a delivery.
                if (mBinding.lyBuy.getVisibility() == View.VISIBLE) {
                    EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));
                }


            }
        });

        // COLLECT is a general notice; the COLLECT_COURSE payload is the value onEvent below
        // compares with "1" to switch the collect icon and label.
        mViewModel.getCollectEvent().observe(this, s -> {
            EventBus.getDefault().post(new FragmentEvent(EventCode.User.COLLECT));
            EventBus.getDefault().post(new FragmentEvent(EventCode.User.COLLECT_COURSE, s));
        });

        // Second step of the refresh after login or purchase: it saves the new user model into the
        // stored user, broadcasts the update, then requests the course again so prices and lock
        // state show the new status.
        mViewModel.getUserInfoEvent().observe(this, userModel -> {
            UserBean userBean = LoginHelper.getInstance().getUser();
            userBean.setUserModel(userModel);
            mViewModel.putUser(userBean);
            EventBus.getDefault().post(new FragmentEvent(EventCode.Main.USERINFO_UPDATE, userBean));
            System.out.println("**************courseBean**************111:");
            mViewModel.courseFindById(courseId);
        });

        mViewModel.getXmlyDetailEvent().observe(this, albumList -> {
            System.out.println("*************xmly*******************1" + albumList.getAlbums());

            Album album = albumList.getAlbums().get(0);
        });
        mViewModel.getXmlyPlayListEvent().observe(this, trackList -> {
        });

    }


    /**
     * The icon listeners use views looked up in initView, so this must run after initView.
     */
    @Override
    public void initListener() {
        super.initListener();
        LeftView.setOnClickListener(this);
        rightView.setOnClickListener(this);
        mBinding.lyCollect.setOnClickListener(this);
        mBinding.tvBuy.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == LeftView) {
            pop();
        } else if (v == rightView) {
            // Sharing does nothing until a course has loaded; a user who is not logged in is sent
            // to login, and nothing is shared.
            if (this.courseBean != null) {
                if (!LoginHelper.getInstance().isLogin()) {
                    LoginHelper.getInstance().login();
                    return;
                }
                UMWeb web = new UMWeb(courseDetailListFragment.getShareUrl());
                web.setTitle(this.courseBean.getCourseName());//标题
                // Fallback chain for images: the share image is sharePic, or coursePic when that
                // is empty; the thumbnail is picSquare, or the share image when that is empty.
                String shareImage = this.courseBean.getSharePic();
                if (TextUtils.isEmpty(shareImage)) {
                    shareImage = this.courseBean.getCoursePic();
                }
                String image = this.courseBean.getPicSquare();
                if (TextUtils.isEmpty(image)) {
                    image = shareImage;
                }
                web.setThumb(new UMImage(mActivity, image));  //缩略图
                String share = getResources().getString(R.string.app_slogin);
                // The course title is the share description, and the app's slogan string stands in
                // when the title is empty.
                web.setDescription(!TextUtils.isEmpty(this.courseBean.getCourseTitle()) ? this.courseBean.getCourseTitle() : share);

                // The built share data is not sent directly; it is posted to the host activity as
                // a SHARE event.
                ShareBean shareBean = new ShareBean();
                shareBean.setWeb(web);
                shareBean.setType(1);
                shareBean.setCourseType(0);
                shareBean.setShareUrl(courseDetailListFragment.getShareUrl());
                shareBean.setEwmBitmap(courseDetailListFragment.getEwmBitmap());
                shareBean.setImageUrl(shareImage);
                EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHARE, shareBean));
            }

        } else if (v == mBinding.lyCollect) {
            // Collecting needs a login; the toggled state comes back through getCollectEvent.
            if (!LoginHelper.getInstance().isLogin()) {
                LoginHelper.getInstance().login();
                return;
            }
            mViewModel.courseCollect(this.courseBean.getCourseId(), "0");
        } else if (v == mBinding.tvBuy) {// 购买
            // Buying needs a login; then only the listed course fields are copied into a
            // CourseNewBean, which goes with shareUserId to the pay route.
            if (!LoginHelper.getInstance().isLogin()) {
                LoginHelper.getInstance().login();
                return;
            }
            CourseNewBean courseNewBean = new CourseNewBean();
            courseNewBean.setCourseId(this.courseBean.getCourseId());
            courseNewBean.setCourseName(this.courseBean.getCourseName());
            courseNewBean.setCourseTitle(this.courseBean.getCourseTitle());
            courseNewBean.setCourseNum(this.courseBean.getCourseNum());
            courseNewBean.setPeriodsTotal(this.courseBean.getPeriodsTotal());
            courseNewBean.setCoursePic(this.courseBean.getCoursePic());

            courseNewBean.setNormalPrice(this.courseBean.getNormalPrice());
            courseNewBean.setVipFree(this.courseBean.getVipFree());
            courseNewBean.setLinePrice(this.courseBean.getLinePrice());
            RouterUtil.navigateTo(mRouter.build("/home/pay").withString("shareUserId", shareUserId).withSerializable("course", courseNewBean));
        }

    }

    @Override
    public void onEvent(FragmentEvent event) {
        super.onEvent(event);
        // Events arrive from the base class's event handling after its own processing in
        // super.onEvent.
        switch (event.getCode()) {
            case EventCode.User.COLLECT_COURSE:
                if ("1".equals(event.getData())) {
                    mBinding.ivCollect.setImageResource(R.drawable.icon_n_collect1);
                    mBinding.tvCollect.setText("已收藏");
                } else {
                    mBinding.ivCollect.setImageResource(R.drawable.icon_n_collect);
                    mBinding.tvCollect.setText("收藏");
                }
                break;
            case EventCode.Main.LOGINSUCC:
            // Login success and a purchase result both start the same refresh: the user is
            // fetched, then the course again, with isLoginNoRef blocking a pager rebuild.
            case EventCode.Home.BUY_RESULT:
                System.out.println("**************REFERENCE***************");
                isLoginNoRef = true;
                mViewModel.appUser();
                break;
            case EventCode.Main.COURSE_LIST_RESULT:
                // On a course-list result, the view model's clear-status event fires and nothing
                // else here changes.
                mViewModel.getClearStatusEvent().call();
                break;
            default:
                break;
        }
    }

    @Override
    public void onShowMoneyClick(int flag, int type, String remark) {

        if (flag == 0) {
            CourseNewBean courseNewBean = new CourseNewBean();
            courseNewBean.setCourseId(this.courseBean.getCourseId());
            courseNewBean.setCourseName(this.courseBean.getCourseName());
            courseNewBean.setCourseTitle(this.courseBean.getCourseTitle());
            courseNewBean.setCourseNum(this.courseBean.getCourseNum());
            courseNewBean.setPeriodsTotal(this.courseBean.getPeriodsTotal());
            courseNewBean.setCoursePic(this.courseBean.getCoursePic());

            courseNewBean.setNormalPrice(this.courseBean.getNormalPrice());
            courseNewBean.setVipFree(this.courseBean.getVipFree());
            courseNewBean.setLinePrice(this.courseBean.getLinePrice());
            RouterUtil.navigateTo(mRouter.build("/home/pay").withString("shareUserId", shareUserId).withSerializable("course", courseNewBean));


        } else {
            if (type == 0) {
                CourseNewBean courseNewBean = new CourseNewBean();
                courseNewBean.setCourseId(this.courseBean.getCourseId());
                courseNewBean.setCourseName(this.courseBean.getCourseName());
                courseNewBean.setCourseTitle(this.courseBean.getCourseTitle());
                courseNewBean.setCourseNum(this.courseBean.getCourseNum());
                courseNewBean.setPeriodsTotal(this.courseBean.getPeriodsTotal());
                courseNewBean.setCoursePic(this.courseBean.getCoursePic());

                courseNewBean.setNormalPrice(this.courseBean.getNormalPrice());
                courseNewBean.setVipFree(this.courseBean.getVipFree());
                courseNewBean.setLinePrice(this.courseBean.getLinePrice());
                RouterUtil.navigateTo(mRouter.build("/home/pay").withString("shareUserId", shareUserId).withSerializable("course", courseNewBean));
            } else {
                RouterUtil.navigateTo("/user/vip");
            }

        }
        mShowMoneyPopup.dismiss();
    }

    @Override
    protected boolean enableSimplebar() {
        return false;
    }

    @Override
    protected boolean enableLazy() {
        return false;
    }

    @Override
    public Class<PlayViewModel> onBindViewModel() {
        return PlayViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // The view model comes from a factory built on the application, not on this fragment.
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Returning to this page sends HIDE_GP again whenever the buy bar is showing.
        if (mBinding.lyBuy.getVisibility() == View.VISIBLE) {
            EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));
        }


    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Leaving the page always sends SHOW_GP, whether or not HIDE_GP was sent earlier.
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));
    }
}
