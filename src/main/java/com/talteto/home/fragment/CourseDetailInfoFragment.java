/*
 * Shows a course's introduction: the host calls setDetail with an HTML string, which RichText
 * renders into the bound text view, or a fixed placeholder appears when it is empty. Lazy loading,
 * the simple bar and swipe-back are turned off.
 */
package com.talteto.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.talteto.common.mvvm.view.BaseFragment;
import com.talteto.home.R;
import com.talteto.home.databinding.CourseDetailInfoFragmentBinding;
import com.zzhoujay.richtext.RichText;

public class CourseDetailInfoFragment extends BaseFragment<CourseDetailInfoFragmentBinding> {


    /**
     * The arguments bundle stays empty; the introduction arrives later through setDetail.
     */
    public static CourseDetailInfoFragment newInstance() {

        Bundle args = new Bundle();
        CourseDetailInfoFragment fragment = new CourseDetailInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.course_detail_info_fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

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
     * 介绍
     * @param detail
     */
    public void setDetail (String detail){
        // Only the text view is null-checked, so mBinding itself must already exist when this is
        // called.
        if(mBinding.tvDetail!=null){
            System.out.println("****************detail**************"+detail);
            if(!TextUtils.isEmpty(detail)){
                RichText.fromHtml(detail).singleLoad(false).bind(this).into(mBinding.tvDetail);
            }
            else{
                mBinding.tvDetail.setText("暂无简介");
            }
        }
    }
}
