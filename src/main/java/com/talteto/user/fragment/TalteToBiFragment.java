/*
 * Shows the user's coin balance under a white custom title bar. Below it, two tab labels sit over
 * a ViewPager that cannot be swiped and holds two record lists. The starting tab comes from the
 * index route argument, and the tab labels switch pages through selectTab. The balance text is set
 * from the view model's balance LiveData, which this class refreshes when a BUY_RESULT or
 * JINGSHUBI_RESULT FragmentEvent arrives. The remaining buttons pop the page, open the recharge
 * route, or post MENU_CHANGE with 0 and then pop.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.adapter.TFragmentPagerAdapter;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.RouterUtil;
import com.talteto.user.R;
import com.talteto.user.databinding.JingshubiFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.TalteToBiViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/jingshubi")
public class TalteToBiFragment extends BaseMvvmFragment<JingshubiFragmentBinding, TalteToBiViewModel> implements View.OnClickListener {

    /**
     * Set in initView, which must run before initListener attaches the click listener to it.
     */
    private ImageView whiteLeft;
    /**
     * 0 selects the first tab and 1 the second; selectTab leaves tab styling and page untouched
     * for any other value.
     */
    @Autowired(name = "jingshubi_index")
    public int index = 0;


    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    protected int onBindLayout() {
        return R.layout.jingshubi_fragment;
    }


    @Override
    protected void initView() {
        whiteLeft = mBinding.ctbWhite.getLeftCustomView().findViewById(R.id.iv_left);
        // Padding values are raw pixels, not dp.
        whiteLeft.setPadding(0, 24, 24, 24);
        whiteLeft.setImageResource(R.drawable.icon_n_left);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setImageTintList exists only from API 21, so on older devices the icon keeps its own
            // colors.
            whiteLeft.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }
        whiteLeft.setVisibility(View.VISIBLE);

        TextView tv_title = mBinding.ctbWhite.getCenterCustomView().findViewById(R.id.tv_title);

        tv_title.setTextColor(Color.WHITE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("我的精塾币");



        // Page 0 is record type 1 and page 1 is record type 2; selectTab's positions depend on
        // this order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TalteToBiRecordFragment.newInstance(1));
        fragments.add(TalteToBiRecordFragment.newInstance(2));
        TFragmentPagerAdapter pagerAdapter = new TFragmentPagerAdapter(getChildFragmentManager(), fragments);
        // The limit equals the page count, 2, so both record pages stay alive off screen.
        mBinding.viewpager.setOffscreenPageLimit(fragments.size());
        mBinding.viewpager.setAdapter(pagerAdapter);
        // With swiping off, pages change only through selectTab.
        mBinding.viewpager.setScrollable(false);


        selectTab(index);

    }



    @Override
    protected void initViewObservable() {
        // 余额查询 返回
        mViewModel.getTaltetoBalanceEvent().observe(this, result -> {
            // A null or empty result shows "0"; any other value is formatted by
            // CommonUtils.changeMoney.
            if (!TextUtils.isEmpty(result)) {
                mBinding.tvMoney.setText(CommonUtils.changeMoney(result));
            } else {
                mBinding.tvMoney.setText("0");
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        whiteLeft.setOnClickListener(this);
        mBinding.tvChongzhi.setOnClickListener(this);
        mBinding.tvShiyong.setOnClickListener(this);
        mBinding.tvZhichu.setOnClickListener(this);
        mBinding.tvShouru.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (view == whiteLeft) {

            pop();

        } else if (view == mBinding.tvChongzhi) {

            // 精塾币充值页面
            RouterUtil.navigateTo("/user/jingshubi/chongzhi");

        } else if (view == mBinding.tvShiyong) {

            // MENU_CHANGE with 0 is posted before this page pops.
            EventBus.getDefault().post(new FragmentEvent(EventCode.Main.MENU_CHANGE, 0));
            pop();

        } else if (view == mBinding.tvZhichu) {

            selectTab(0);

        } else if (view == mBinding.tvShouru) {

            selectTab(1);

        }

    }


    private void selectTab(int position) {
        // For example, selectTab(1) gives tvShouru and vLine2 the accent color, greys tvZhichu and
        // vLine1, and shows page 1.
        if (position == 0) {
            mBinding.tvZhichu.setTextColor(Color.parseColor("#5390BB"));
            mBinding.tvShouru.setTextColor(Color.parseColor("#777777"));
            mBinding.vLine1.setBackgroundColor(Color.parseColor("#5390BB"));
            mBinding.vLine2.setBackgroundColor(Color.parseColor("#EFEFEF"));
            mBinding.viewpager.setCurrentItem(0);
        } else if (position == 1) {
            mBinding.tvZhichu.setTextColor(Color.parseColor("#777777"));
            mBinding.tvShouru.setTextColor(Color.parseColor("#5390BB"));
            mBinding.vLine1.setBackgroundColor(Color.parseColor("#EFEFEF"));
            mBinding.vLine2.setBackgroundColor(Color.parseColor("#5390BB"));
            mBinding.viewpager.setCurrentItem(1);
        }
    }


    /**
     * =====================================刷新数据=================================================
     */

    @Override
    public void onEvent(FragmentEvent event) {
        super.onEvent(event);
        switch (event.getCode()) {
            // Both codes fall through to the same refresh, and its result reaches the balance
            // observer set in initViewObservable.
            case EventCode.Home.BUY_RESULT:
            case EventCode.Home.JINGSHUBI_RESULT:
                System.out.println("**************REFERENCE***************");
                // Within this class, the balance is requested only here.
                mViewModel.taltetoCBalance();
                break;
        }
    }

    @Override
    protected boolean enableSimplebar() {
        return false;
    }

    @Override
    protected Class<TalteToBiViewModel> onBindViewModel() {
        return TalteToBiViewModel.class;
    }
    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        // Uses the same shared factory instance as the other user fragments.
        return ViewModelFactory.getInstance(mApplication);
    }

}
