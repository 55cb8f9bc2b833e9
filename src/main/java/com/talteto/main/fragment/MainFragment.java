/*
 * Root screen that holds the bottom tab bar and, on first launch, a three-page guide laid over it.
 * initView builds the tab bar from the routed home and user fragments. When SPUtils.isFirst is
 * true it also posts HIDE_GP and shows the guide. The guide is left through the start button,
 * after the privacy dialog is accepted, or through the return button. Both ways call
 * SPUtils.setFisrt, hide the overlay and post SHOW_GP plus a fragment event. Page changes decide
 * which guide button shows, other screens switch tabs by posting MENU_CHANGE, and visibility
 * changes go to an optional listener.
 */
package com.talteto.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.talteto.common.dialog.YinSiDialog;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseFragment;
import com.talteto.common.util.SPUtils;
import com.talteto.main.R;
import com.talteto.main.adapter.GuidePageAdapter;
import com.talteto.main.databinding.MainFragmentMainBinding;
import com.next.easynavigation.view.EasyNavigationBar;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * mainfragment
 */
@Route(path = "/main/main")
public class MainFragment extends BaseFragment<MainFragmentMainBinding> implements EasyNavigationBar.OnTabClickListener, ViewPager.OnPageChangeListener, View.OnClickListener {
  private int[] imageIdArray;// 图片资源的数组
  private List<View> viewList;// 图片资源的集合
  /**
   * Optional; both visibility callbacks skip it when null.
   */
  private onRootShowListener mShowListener;
  /**
   * Three tabs, but initView adds at most two fragments. The middle tab has no title and uses the
   * same play icon when normal and when selected.
   */
  private String[] tabText = {"听课", "", "我的"};
  @DrawableRes
  private int normalIcon[] = {R.drawable.main_tab_home_normal, R.drawable.main_tab_play, R.drawable.main_tab_user_normal};
  @DrawableRes
  private int selectIcon[] = {R.drawable.main_tab_home_press, R.drawable.main_tab_play, R.drawable.main_tab_user_press};

  @Override
  protected void loadView() {
    super.loadView();
  }

  @Override
  protected int onBindLayout() {
    return R.layout.main_fragment_main;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mView.setBackgroundColor(Color.WHITE);
  }

  @Override
  public void initView() {
    // HIDE_GP is posted as the guide appears; the matching SHOW_GP is posted from onClick when the
    // guide is left.
    if (SPUtils.isFirst(mActivity)){
      EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));
      initViewPager();
    }
    List<Fragment> fragments = new ArrayList<>();

    // A fragment is added only if routing returned one, so the list can be shorter but never holds
    // null.
    Fragment homeFragment = (Fragment) mRouter.build("/home/main").navigation();
    if (null != homeFragment) fragments.add(homeFragment);

    Fragment userFragment = (Fragment) mRouter.build("/user/main").navigation();
    if (null != userFragment) fragments.add(userFragment);

    mBinding.enb.titleItems(tabText)
      .normalIconItems(normalIcon)
      .selectIconItems(selectIcon)
      .fragmentList(fragments)
      .lineHeight(1)
      .mode(1)
      .fragmentManager(getChildFragmentManager())
      .normalTextColor(getResources().getColor(R.color.colorGray))
      .selectTextColor(getResources().getColor(R.color.colorPrimary1))
      .tabTextSize(11)
      .iconSize(27)
      .addIconSize(0)
      .navigationHeight(50)
      .onTabClickListener(this)
      .build();
  }

  @Override
  public void initData() {

  }

  @Override
  public void initListener() {
    super.initListener();
    mBinding.ivStart.setOnClickListener(this);
    mBinding.ivReturn.setOnClickListener(this);
  }

  @Override
  protected boolean enableLazy() {
    return false;
  }
  @Override
  public boolean enableSimplebar() {
    return false;
  }


  @Override
  protected boolean enableSwipeBack() {
    return false;
  }


  /**
   * Runs only on first launch. imageIdArray and viewList stay null otherwise, but onPageSelected
   * is registered only here, so it never reads them while unset.
   */
  private void initViewPager() {
    // With a transparent status bar, the overlay is padded down by the status bar height.
    if (StatusBarUtils.supportTransparentStatusBar())
      mBinding.rySplash.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
    mBinding.rySplash.setVisibility(View.VISIBLE);
    // 实例化图片资源
    imageIdArray = new int[]{R.drawable.bg1, R.drawable.bg2, R.drawable.bg3};
    viewList = new ArrayList<>();
    // 获取一个Layout参数，设置为全屏
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
    // 循环创建View并加入到集合中
    for (int i = 0; i < imageIdArray.length; i++) {
      // All pages share one full-screen LayoutParams and show their image as a background.
      ImageView iv = new ImageView(mActivity);
      iv.setLayoutParams(lp);
      iv.setBackgroundResource(imageIdArray[i]);
      // 将ImageView加入到集合中
      viewList.add(iv);
    }
    // 设置Adapter
    mBinding.viewpager.setAdapter(new GuidePageAdapter(viewList));
    // 设置监听
    mBinding.viewpager.setOnPageChangeListener(this);
  }


  @Override
  public void onClick(View v) {
    if (v == mBinding.ivStart) {
      // The dialog opens only while the privacy agreement is not accepted. Once accepted, this
      // click does nothing, and the guide closes only from onOkClick.
      if (!SPUtils.getYinsixieyi(mActivity)) {
        YinSiDialog yinSiDialog = new YinSiDialog(mActivity) {
          @Override
          public void onOkClick() {
            super.onOkClick();
            SPUtils.setFisrt(mActivity);
            mBinding.rySplash.setVisibility(View.GONE);
            EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));
            EventBus.getDefault().post(new FragmentEvent(1016));
          }
        };
        yinSiDialog.show();
      }
    } else if (v == mBinding.ivReturn) {
      // Leaves the guide with the same steps as accepting the dialog, without showing it.
      SPUtils.setFisrt(mActivity);
      mBinding.rySplash.setVisibility(View.GONE);
      EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));
      EventBus.getDefault().post(new FragmentEvent(1016));
    }
  }

  @Override
  public void onPageScrolled(int i, float v, int i1) {

  }

  @Override
  public void onPageSelected(int i) {
    System.out.println("**********************" + i);
    // With three images, page 2 shows only the start button, page 0 only the return button, and
    // page 1 hides both.
    if (i == imageIdArray.length - 1) {
      mBinding.ivStart.setVisibility(View.VISIBLE);
    } else {
      mBinding.ivStart.setVisibility(View.GONE);
    }
    if (i == 0) {
      mBinding.ivReturn.setVisibility(View.VISIBLE);
    } else {
      mBinding.ivReturn.setVisibility(View.GONE);
    }
  }

  @Override
  public void onPageScrollStateChanged(int i) {

  }

  @Override
  public void onEvent(FragmentEvent event) {
    super.onEvent(event);
    if (event.getCode() == EventCode.Main.MENU_CHANGE) {
      // The event data must be an Integer tab index; any other type fails this cast.
      int position = (int) event.getData();
      mBinding.enb.selectTab(position);
    }
  }


  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    if (mShowListener != null) {
      mShowListener.onRootShow(true);
    }
  }

  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
    if (mShowListener != null) {
      mShowListener.onRootShow(false);
    }
  }

  public void setShowListener(onRootShowListener listener) {
    mShowListener = listener;
  }

  public interface onRootShowListener {
    void onRootShow(boolean show);
  }

  @Override
  public boolean onTabClickEvent(View view, int position) {
    // Tapping the first or third tab posts that module's refresh event; the middle tab posts
    // nothing.
    switch (position) {
      case 0:
        EventBus.getDefault().post(new FragmentEvent(EventCode.Home.TAB_REFRESH));
        break;
      case 2:
        EventBus.getDefault().post(new FragmentEvent(EventCode.User.TAB_REFRESH));
        break;
    }
    return false;
  }

}
