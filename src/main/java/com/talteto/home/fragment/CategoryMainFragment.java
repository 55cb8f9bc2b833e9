/*
 * Loads the list of course classes and turns it into a tabbed pager with one CategoryFragment per
 * class, linked to a MagicIndicator title strip. initData shows the loading view and requests the
 * list. initViewObservable subscribes to the find-list event, and each result it delivers is
 * passed to initViewPager to build the pages. The tab opened first is the one whose class id
 * matches catrgoryStr, filled by ARouter from the "catrgory_str" extra, or the first tab when
 * nothing matches.
 */
package com.talteto.home.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.adapter.TFragmentPagerAdapter;
import com.talteto.common.bean.CourseType;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.widget.ScaleTransitionPagerTitleView;
import com.talteto.home.R;
import com.talteto.home.databinding.CategoryMainFragmentBinding;
import com.talteto.home.mvvm.ViewModelFactory;
import com.talteto.home.mvvm.viewmodel.CategoryViewModel;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Route(path = "/home/category/main")
public class CategoryMainFragment extends BaseMvvmFragment<CategoryMainFragmentBinding, CategoryViewModel> {

    /**
     * Class id of the tab to open first; null, empty or unknown values leave the first tab
     * selected.
     */
    @Autowired(name = "catrgory_str")
    public String catrgoryStr;

    @Override
    protected int onBindLayout() {
        return R.layout.category_main_fragment;
    }

    @Override
    protected boolean enableLazy() {
        return false;
    }

    @Override
    protected boolean enableBarBottomLine() {
        return false;
    }

    @Override
    protected String[] onBindBarTitleText() {
        String[] s = {"课程分类"};
        return s;
    }

    @Override
    protected void loadView() {
        super.loadView();

        clearStatus();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        // The loading view is shown before the request so it covers the page until the find-list
        // event arrives.
        mViewModel.getShowLoadingViewEvent().call();

        mViewModel.courseClassFindList("");
    }

    /**
     * Fills three lists in the same order, so position i in ids, titles and fragments always
     * refers to the same course class.
     */
    private void initViewPager(List<CourseType> lists) {
        List<String> courseClassIds = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < lists.size(); i++) {
            courseClassIds.add(lists.get(i).getCourseClassId());
            titles.add(lists.get(i).getCourseClassName());
            fragments.add(CategoryFragment.newInstance(lists.get(i).getCourseClassId()));
        }

        // The loop does not break, so with duplicate ids the last match wins; e.g. ids [a, b, c]
        // and catrgoryStr "b" give index 1.
        int index = 0;
        if (!TextUtils.isEmpty(catrgoryStr)){
            for (int i = 0;i< courseClassIds.size();i++){
                if (catrgoryStr.equals(courseClassIds.get(i))){
                    index = i;
                }
            }
        }
        TFragmentPagerAdapter fragmentPagerAdapter = new TFragmentPagerAdapter(getChildFragmentManager(), fragments);
        // A limit equal to the page count keeps every created page alive, so switching tabs does
        // not rebuild a page's list.
        mBinding.viewpager.setOffscreenPageLimit(titles.size());
        mBinding.viewpager.setAdapter(fragmentPagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(Color.parseColor("#777777"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#E3A94C"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 39));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 1));
                linePagerIndicator.setColors(Color.parseColor("#f57c00"));
                return linePagerIndicator;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Binding forwards pager scrolls and selections to the indicator so the title strip
        // follows swipes.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewpager);

        mBinding.viewpager.setCurrentItem(index);
        // The indicator is told directly because setting the pager to its current item, e.g. index
        // 0, fires no page-change callback.
        mBinding.magicIndicator.onPageSelected(index);
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    protected Class<CategoryViewModel> onBindViewModel() {
        return CategoryViewModel.class;
    }

    @Override
    protected void initViewObservable() {
        // Every emission rebuilds the adapter, titles and indicator from the new list.
        mViewModel.getFindListEvent().observe(this, listDTO -> {
            initViewPager(listDTO);
        });
    }
}
