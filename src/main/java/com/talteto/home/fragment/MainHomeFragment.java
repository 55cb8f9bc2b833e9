/*
 * Builds the home screen: initData asks HomeViewModel for several config lists and the home course
 * list, and initViewObservable turns each LiveData result into a banner, a category grid, a popup
 * ad dialog, a side float, an inline ad image and a stack of course section layouts. The section
 * stack is built in two steps: the home list result is stored in homeList and only then is
 * activeConfigList8 requested, and that result is merged into homeList when the sections are
 * drawn. Event bus events refresh the VIP entry, bind a client id to the logged-in user and show a
 * playback hint bar that hides itself after five seconds.
 */
package com.talteto.home.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.HomeCourseBean;
import com.talteto.common.bean.IntentItem;
import com.talteto.common.bean.UserBean;
import com.talteto.common.dialog.AdDialog;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.event.PlayHistoryEvent;
import com.talteto.common.extra.GlideApp;
import com.talteto.common.extra.GlideImageLoader;
import com.talteto.common.mvvm.view.BaseRefreshMvvmFragment;
import com.talteto.common.mvvm.view.status.ListSkeleton;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.SPUtils;
import com.talteto.common.util.SystemUtil;
import com.talteto.common.util.TimeUtils;
import com.talteto.common.util.ZhumulangmaUtil;
import com.talteto.home.R;
import com.talteto.home.adapter.CategoryAdapter;
import com.talteto.home.adapter.CategoryHelper;
import com.talteto.home.databinding.HomeFragmentMainBinding;
import com.talteto.home.layout.Type1Layout;
import com.talteto.home.layout.Type2Layout;
import com.talteto.home.layout.Type3Layout;
import com.talteto.home.layout.Type4Layout;
import com.talteto.home.layout.Type5Layout;
import com.talteto.home.layout.Type6Layout;
import com.talteto.home.layout.TypeLayout16Pad;
import com.talteto.home.mvvm.ViewModelFactory;
import com.talteto.home.mvvm.viewmodel.HomeViewModel;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
@Route(path = "/home/main")
public class MainHomeFragment extends BaseRefreshMvvmFragment<HomeFragmentMainBinding, HomeViewModel, String> implements View.OnClickListener, OnBannerListener {
    /**
     * Filled from the last non-empty banner event; OnBannerClick indexes it by position and
     * ignores clicks while it is null.
     */
    private List<IntentItem> bannerList;
    private CategoryAdapter categoryAdapter;
    /**
     * Course sections from the home list event; the info-feed observer reads it and draws nothing
     * while it is null or empty.
     */
    private List<HomeCourseBean> homeList;
    /**
     * Set only by the CLIENTID event, so it is null until that event arrives.
     */
    private String clientId;
    /**
     * Set by a long press on the message icon and cleared by a long press on the history icon,
     * which opens /home/houmen only while it is set.
     */
    private boolean isHoumen = false;

    @Override
    protected int onBindLayout() {
        return R.layout.home_fragment_main;
    }


    @Override
    protected void loadView() {
        super.loadView();
    }

    @Override
    protected void initView() {
        // The padding pushes the title bar content below the status bar, but only when a
        // transparent status bar is supported.
        if (StatusBarUtils.supportTransparentStatusBar()) {
            //获取状态栏高度
            mBinding.clTitlebar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        }
        initBanner();
        // categoryAdapter is created here, and the category observer calls setNewData on it, so
        // this must run before category data is delivered.
        initRecycleView();

        // Only a value of 1 hides the VIP entry; any other value shows it. onEvent repeats this
        // check for login and VIP change events.
        if (LoginHelper.getInstance().isVip() == 1) {
            mBinding.tvVip.setVisibility(View.GONE);
        } else {
            mBinding.tvVip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Results come back through the LiveData observed in initViewObservable; activeConfigList8
        // is not requested here because the home list observer requests it once sections exist.
        mViewModel.activeConfigList1();
        mViewModel.activeConfigList4();
        mViewModel.activeConfigList7();
        mViewModel.findListByHome();
        mViewModel.activeConfigList3();
        // Skipped when SPUtils.isFirst reports true; event code 1016 in onEvent is the other path
        // that requests this list.
        if (!SPUtils.isFirst(getActivity())) {
            mViewModel.activeConfigList2();
        }
        // 长按消息再长按历史，进入隐藏页面
        mBinding.ivMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so no ordinary click follows it.
                isHoumen = true;
                return true;
            }
        });
        mBinding.ivHistory.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (isHoumen) {
                    // The flag is cleared before navigating, so each entry needs a fresh long
                    // press on the message icon first.
                    isHoumen = false;
                    RouterUtil.navigateTo("/home/houmen");
                }
                return true;
            }
        });
    }


    @Override
    public void initListener() {
        super.initListener();
        // All these views go to onClick, which tells them apart by id or by identity with the
        // binding fields.
        mBinding.ivMessage.setOnClickListener(this);
        mBinding.ivDownload.setOnClickListener(this);
        mBinding.ivHistory.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
        mBinding.llSearch.setOnClickListener(this);
        mBinding.tvVip.setOnClickListener(this);
        mBinding.ivCebianClose.setOnClickListener(this);
        mBinding.lyTop.setOnClickListener(this);
        mBinding.lyHint.setOnClickListener(this);
    }

    @Override
    protected void initViewObservable() {
        mViewModel.getBannerEvent().observe(this, new android.arch.lifecycle.Observer<List<IntentItem>>() {
            @Override
            public void onChanged(@Nullable List<IntentItem> bannerList) {
                // A null or empty result leaves the banner and bannerList as they were.
                if (bannerList == null || bannerList.size() <= 0) {
                    return;
                }
                MainHomeFragment.this.bannerList = bannerList;
                List<String> images = new ArrayList<>();
                for (int i = 0; i < MainHomeFragment.this.bannerList.size(); i++) {
                    // Null entries are skipped, and only each item's pic URL is passed to the
                    // banner for loading with GlideImageLoader.
                    if (MainHomeFragment.this.bannerList.get(i) != null) {
                        images.add(MainHomeFragment.this.bannerList.get(i).getPic());
                    }
                }

                mBinding.banner.setImages(images)
                        .setImageLoader(new GlideImageLoader())
                        .start();
            }
        });
        mViewModel.getCategoryEvent().observe(this, new android.arch.lifecycle.Observer<List<IntentItem>>() {
            @Override
            public void onChanged(@Nullable List<IntentItem> categoryList) {
                // An empty result returns before setNewData, so the grid keeps its previous
                // categories.
                if (categoryList == null || categoryList.size() <= 0) {
                    return;
                }
                categoryAdapter.setNewData(categoryList);
            }
        });
        mViewModel.getTanchuangEvent().observe(this, new android.arch.lifecycle.Observer<List<IntentItem>>() {
            @Override
            public void onChanged(@Nullable List<IntentItem> intentItemList) {
                if (intentItemList == null || intentItemList.size() <= 0) {
                    return;
                }
                // Only the first item is used as the popup.
                IntentItem item = intentItemList.get(0);
                if (item == null) {
                    return;
                }
                // An item with jump type "4" is suppressed for logged-in users; other jump types
                // show whether or not the user is logged in.
                if ("4".equals(item.getJumpType())) {
                    if (LoginHelper.getInstance().isLogin()) {
                        return;
                    }
                }
                // The saved key is the getNowTime1 string followed by appContentId. When it
                // matches, this popup was already dismissed in the same period. Only one key is
                // stored, so saving a different popup's key replaces the earlier one.
                String adId = SPUtils.getAdId(getActivity());
                // 同一天同一弹窗只显示一次
                if (adId.equals(TimeUtils.getNowTime1() + item.getAppContentId())) {
                    return;
                }
                // The key is saved only on image click or close, so a dialog that is shown but
                // never acted on is not recorded and appears again on the next event.
                new AdDialog(mActivity,item.getPic()) {
                    @Override
                    public void onImageClick() {
                        super.onImageClick();
                        // The key is recorded before navigating, so this popup is not shown again
                        // for the same key.
                        SPUtils.setAdId(MainHomeFragment.this.getActivity(), TimeUtils.getNowTime1() + item.getAppContentId());
                        RouterUtil.navigateToType(item.getJumpType(), item.getJumpPath());
                    }

                    @Override
                    public void onClose() {
                        super.onClose();
                        SPUtils.setAdId(MainHomeFragment.this.getActivity(), TimeUtils.getNowTime1() + item.getAppContentId());
                    }
                }.show();
            }
        });
        mViewModel.getCebianEvent().observe(this, new android.arch.lifecycle.Observer<List<IntentItem>>() {
            @Override
            public void onChanged(@Nullable List<IntentItem> intentItemList) {
                if (intentItemList == null || intentItemList.size() <= 0) {
                    return;
                }
                IntentItem item = intentItemList.get(0);
                if (item == null) {
                    return;
                }
                // The side float becomes visible here; ivCebianClose hides it again in onClick.
                mBinding.lyCebian.setVisibility(View.VISIBLE);
                GlideApp.with(mActivity).load(item.getPic()).into(mBinding.ivCebian);
                // The listener is replaced on each event, so a tap follows the most recently
                // delivered item.
                mBinding.ivCebian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RouterUtil.navigateToType(item.getJumpType(), item.getJumpPath());
                        CommonUtils.setUM("home_cebian", "");
                    }
                });
            }
        });
        mViewModel.getHomeListEvent().observe(this, new android.arch.lifecycle.Observer<List<HomeCourseBean>>() {
            @Override
            public void onChanged(@Nullable List<HomeCourseBean> homeCourseBeans) {
                // Stored even when null, because the info-feed observer checks it. List 8 is
                // requested only after this, so that observer has sections to merge into.
                homeList = homeCourseBeans;
//                填充数据
                mViewModel.activeConfigList8();
            }
        });
        mViewModel.getXinxiliuEvent().observe(this, new android.arch.lifecycle.Observer<List<IntentItem>>() {
            @Override
            public void onChanged(@Nullable List<IntentItem> itemList) {
                if (homeList == null || homeList.size() <= 0) {
                    return;
                }
                // The content is rebuilt from scratch, so a repeated event does not stack
                // duplicate sections.
                mBinding.lyContent.removeAllViews();
                // Only the final section gets isLast true, and the flag is passed to its layout.
                boolean isLast = false;
                for (int i = 0; i < homeList.size(); i++) {
                    if (i == (homeList.size() - 1)) {
                        isLast = true;
                    }
                    // Each config item whose courseClassId matches a section is attached and drawn
                    // as a spacer plus a Type4Layout ahead of that section. For example, with
                    // sections [A, B] and one item matching B, the order is A, spacer, ad, B. When
                    // several items match, several pairs are drawn and the section keeps the last
                    // one.
                    if (itemList != null) {
                        for (int j = 0; j < itemList.size(); j++) {
                            if (homeList.get(i).getCourseClassId().equals(itemList.get(j).getCourseClassId())) {
                                homeList.get(i).setIntentItem(itemList.get(j));
                                mBinding.lyContent.addView(new TypeLayout16Pad(getActivity()));
                                mBinding.lyContent.addView(new Type4Layout(getActivity(), homeList.get(i).getIntentItem()));
                            }
                        }
                    }
                    // The region code picks the layout: "0" gives Type2, "1" or "3" gives Type3,
                    // "2" gives Type1, "4" gives Type5 and "5" gives Type6. Any other code draws
                    // no section layout, though a matched ad is still drawn.
                    if ("0".equals(homeList.get(i).getCourseClassRegion())) {
                        mBinding.lyContent.addView(new Type2Layout(getActivity(), homeList.get(i), isLast));
                    } else if ("1".equals(homeList.get(i).getCourseClassRegion()) || "3".equals(homeList.get(i).getCourseClassRegion())) {
                        mBinding.lyContent.addView(new Type3Layout(getActivity(), homeList.get(i), isLast));
                    } else if ("2".equals(homeList.get(i).getCourseClassRegion())) {
                        mBinding.lyContent.addView(new Type1Layout(getActivity(), homeList.get(i), isLast));
                    } else if ("4".equals(homeList.get(i).getCourseClassRegion())) {
                        mBinding.lyContent.addView(new Type5Layout(getActivity(), homeList.get(i), isLast));
                    } else if ("5".equals(homeList.get(i).getCourseClassRegion())) {
                        mBinding.lyContent.addView(new Type6Layout(getActivity(), homeList.get(i), isLast));
                    }
                }
            }
        });

        mViewModel.getHomeadEvent().observe(this, new android.arch.lifecycle.Observer<List<IntentItem>>() {
            @Override
            public void onChanged(@Nullable List<IntentItem> intentItemList) {
                if (intentItemList == null || intentItemList.size() <= 0) {
                    return;
                }
                // Only the first item is shown as the inline ad.
                IntentItem item = intentItemList.get(0);
                if (item == null) {
                    return;
                }
                mBinding.lyHomead.setVisibility(View.VISIBLE);
                // The height keeps a 347:160 ratio to the width, using integer math; for example,
                // a width of 694 gives 694*160/347 = 320.
                int shengyu = SystemUtil.getScreenMaxWidth(getActivity(), 34);
                int height = shengyu * 160 / 347;

                // This cast requires the image's parent in the layout to be a LinearLayout;
                // otherwise it throws.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.ivHomead.getLayoutParams();
                layoutParams.width = shengyu;
                layoutParams.height = height;
                mBinding.ivHomead.setLayoutParams(layoutParams);

                // zhanwei_banner fills the image while loading and on failure.
                GlideApp.with(mActivity)
                        .load(item.getPic())
                        .placeholder(R.drawable.zhanwei_banner)
                        .error(R.drawable.zhanwei_banner)
                        .into(mBinding.ivHomead);
                mBinding.ivHomead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RouterUtil.navigateToType(item.getJumpType(), item.getJumpPath());
                        CommonUtils.setUM("home_cebian", "");
                    }
                });
            }
        });
    }

    /**
     * 初始化轮播图
     */
    private void initBanner() {
        mBinding.banner.setIndicatorGravity(6);
        // 3000 ms between slides.
        mBinding.banner.setDelayTime(3000);
        int shengyu = SystemUtil.getScreenMaxWidth(mActivity, 34);
        // Same width rule as the inline ad, with a 347:124 ratio; for example, 694 gives
        // 694*124/347 = 248.
        int height = shengyu * 124 / 347;

        // The banner's parent must be a RelativeLayout for this cast to succeed.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.banner.getLayoutParams();
        layoutParams.width = shengyu;
        layoutParams.height = height;
        mBinding.banner.setLayoutParams(layoutParams);

        mBinding.banner.setOnBannerListener(this);
    }

    private void initRecycleView() {
        // A four-column vertical grid for the category entries.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.recycleviewType.setLayoutManager(gridLayoutManager);
        CategoryHelper categoryHelper = new CategoryHelper(20);
        mBinding.recycleviewType.addItemDecoration(categoryHelper);
        categoryAdapter = new CategoryAdapter();
        mBinding.recycleviewType.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A user who is not logged in is sent to login and nothing opens; they must tap
                // again afterwards.
                if (!LoginHelper.getInstance().isLogin()) {
                    LoginHelper.getInstance().login();
                    return;
                }

                List<IntentItem> list = adapter.getData();
                RouterUtil.navigateToType(list.get(position).getJumpType(), list.get(position).getJumpPath());
                // The tapped position is reported as a string with "home_menu".
                CommonUtils.setUM("home_menu", position + "");
            }
        });
    }

    @Override
    public void onEvent(FragmentEvent fragmentEvent) {
        // The base class handles the event first, then the codes below add home-specific handling.
        super.onEvent(fragmentEvent);
        switch (fragmentEvent.getCode()) {
            // This binds clientId with the new user id, but clientId is still null if CLIENTID has
            // not arrived yet. The CLIENTID case also binds when the user is logged in, so
            // whichever event comes second does the binding.
            case EventCode.Main.LOGINSUCC:
                if (fragmentEvent.getData() != null) {
                    UserBean bean = (UserBean) fragmentEvent.getData();
                    System.out.println("*************clientId**********" + clientId);
                    mViewModel.bindClient(clientId, bean.getUserModel().getUserId());
                }
                if (LoginHelper.getInstance().isVip() == 1) {
                    mBinding.tvVip.setVisibility(View.GONE);
                } else {
                    mBinding.tvVip.setVisibility(View.VISIBLE);
                }
                break;
            case EventCode.Main.CLIENTID:
                clientId = (String) fragmentEvent.getData();
                System.out.println("*************clientId**********" + clientId);
                if (LoginHelper.getInstance().isLogin()) {
                    mViewModel.bindClient(clientId, LoginHelper.getInstance().getUserId());
                }
                break;
            // This re-requests activeConfigList2, which initData may have skipped.
            case 1016:
                mViewModel.activeConfigList2();
                break;
            // Both codes fall through to the same VIP entry refresh.
            case EventCode.Main.IS_VIP:
            case EventCode.User.IS_UPDATE_USERMODEL:
                if (LoginHelper.getInstance().isVip() == 1) {
                    mBinding.tvVip.setVisibility(View.GONE);
                } else {
                    mBinding.tvVip.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The first views are matched by resource id and the later ones by identity with the
        // binding fields; both ways pick the same clicked view.
        if (view.getId() == R.id.iv_message) {
            if (!LoginHelper.getInstance().isLogin()) {
                LoginHelper.getInstance().login();
                return;
            }
            RouterUtil.navigateTo("/user/message");
            CommonUtils.setUM("home_message", "");
        } else if (view.getId() == R.id.iv_download) {
            if (!LoginHelper.getInstance().isLogin()) {
                LoginHelper.getInstance().login();
                return;
            }
            RouterUtil.navigateTo("/user/my/download");
            CommonUtils.setUM("home_download", "");
        } else if (view.getId() == R.id.iv_history) {
            if (!LoginHelper.getInstance().isLogin()) {
                LoginHelper.getInstance().login();
                return;
            }
            RouterUtil.navigateTo("/user/my/history");
            CommonUtils.setUM("home_history", "");
        } else if (view.getId() == R.id.iv_close) {
            // iv_close only hides the hint bar; tapping the bar itself posts HINT_CLICK to the
            // activity.
            mBinding.lyHint.setVisibility(View.GONE);
        } else if (view == mBinding.llSearch) {
            RouterUtil.navigateTo("/home/search");
        } else if (view == mBinding.tvVip) {
            if (!LoginHelper.getInstance().isLogin()) {
                LoginHelper.getInstance().login();
                return;
            }
            RouterUtil.navigateTo("/user/vip");
        } else if (view == mBinding.ivCebianClose) {
            mBinding.lyCebian.setVisibility(View.GONE);
        } else if (view == mBinding.lyTop) {
            // Scrolls nsv back to its top.
            mBinding.nsv.fullScroll(View.FOCUS_UP);
        } else if (view == mBinding.lyHint) {
            EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HINT_CLICK));
        }
    }

    /**
     * 轮播图的点击事件
     *
     * @param position
     */
    @Override
    public void OnBannerClick(int position) {
        // Ignores clicks when no banner data has arrived or the position is past the stored list.
        if (bannerList == null || bannerList.size() <= position) {
            return;
        }
        RouterUtil.navigateToType(bannerList.get(position).getJumpType(), bannerList.get(position).getJumpPath());
        // Reports the clicked position as a string with "home_banner".
        CommonUtils.setUM("home_banner", position + "");
    }

    /**
     * Delivered on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PlayHistoryEvent(PlayHistoryEvent playHistoryEvent) {
        if (playHistoryEvent.mHistoryBean != null) {
            mBinding.lyHint.setVisibility(View.VISIBLE);
            // A "track" entry uses the track's small cover, falling back to the album's large
            // cover when it is empty. Any other kind uses the back picture of the schedule's
            // related program. main_tab_play serves as both placeholder and error image.
            if (playHistoryEvent.mHistoryBean.getKind().equals("track")) {
                GlideApp.with(getActivity()).load(TextUtils.isEmpty(playHistoryEvent.mHistoryBean.getTrack().getCoverUrlSmall()) ? playHistoryEvent.mHistoryBean.getTrack().getAlbum().getCoverUrlLarge() : playHistoryEvent.mHistoryBean.getTrack().getCoverUrlSmall()).error(R.drawable.main_tab_play).placeholder(R.drawable.main_tab_play).into(mBinding.ivPlay);
            } else {
                GlideApp.with(getActivity()).load(playHistoryEvent.mHistoryBean.getSchedule().getRelatedProgram().getBackPicUrl()).error(R.drawable.main_tab_play).placeholder(R.drawable.main_tab_play).into(mBinding.ivPlay);
            }
            // Texts are filled only when a track is present; for other kinds the bar keeps
            // whatever text it showed before.
            if (playHistoryEvent.mHistoryBean.getTrack() != null) {
                mBinding.tvPlayName.setText(playHistoryEvent.mHistoryBean.getTrack().getTrackTitle());
                mBinding.tvPlayDesc.setText(playHistoryEvent.mHistoryBean.getTrack().getTrackTags());
                // Progress is percent times duration divided by 100. For example, percent 25 and
                // duration 240 give 60, so the text reads secondToTimeE(60) + " / " +
                // secondToTimeE(240).
                String playtime = ZhumulangmaUtil.secondToTimeE(playHistoryEvent.mHistoryBean.getPercent() * playHistoryEvent.mHistoryBean.getTrack().getDuration() / 100) + " / " + ZhumulangmaUtil.secondToTimeE(playHistoryEvent.mHistoryBean.getTrack().getDuration());
                mBinding.tvPlayTime.setText(playtime);
            }

            // Clears everything pending on mHandler, so a new event restarts the five-second timer
            // instead of an older timer hiding the bar early.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(() -> {
                mBinding.lyHint.setVisibility(View.GONE);
            }, 5000);
        } else {
            // A null history hides the bar at once.
            mBinding.lyHint.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    protected BaseRefreshMvvmFragment<HomeFragmentMainBinding, HomeViewModel, String>.WrapRefresh onBindWrapRefresh() {

        // Binds pull-to-refresh to refreshLayout, with null as the second argument.
        return new WrapRefresh(mBinding.refreshLayout, null);
    }

    @Override
    public Callback getInitStatus() {
        // ListSkeleton is the initial load status.
        return new ListSkeleton();
    }

    @Override
    public boolean enableSimplebar() {
        return false;
    }

    /**
     * Turns off the base class's lazy option, like the simple bar and swipe back options around
     * it.
     */
    @Override
    protected boolean enableLazy() {
        return false;
    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    @Override
    protected Class<HomeViewModel> onBindViewModel() {
        return HomeViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        // HomeViewModel is created through this factory with the application passed in.
        return ViewModelFactory.getInstance(mApplication);
    }
}
