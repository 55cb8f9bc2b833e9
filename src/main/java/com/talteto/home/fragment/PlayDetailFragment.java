/*
 * Shows a course's HTML introduction as page 0 of a WrapContentHeightViewPager. The pager passed
 * to newInstance is held in a field, and initView gives it this fragment's root view for position
 * 0. setDetail renders the HTML with RichText, skips rendering when the text has not changed, and
 * shows a placeholder when the text is empty.
 */
package com.talteto.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import com.talteto.common.mvvm.view.BaseFragment;
import com.talteto.common.widget.WrapContentHeightViewPager;
import com.talteto.home.R;
import com.talteto.home.databinding.PlayDetailFragmentBinding;
import com.zzhoujay.richtext.RichText;

@SuppressLint("ValidFragment")
public class PlayDetailFragment  extends BaseFragment<PlayDetailFragmentBinding> {

    private WrapContentHeightViewPager viewPager;
    private String content;

    /**
     * The pager is kept only in a field, so a copy made through the no-argument constructor has no
     * pager, and initView skips the registration.
     */
    public static PlayDetailFragment newInstance(WrapContentHeightViewPager viewPager) {
        PlayDetailFragment f = new PlayDetailFragment(viewPager);
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }
    public PlayDetailFragment(){
        super();
    }

    public PlayDetailFragment(WrapContentHeightViewPager viewPager){
        this.viewPager=viewPager;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.play_detail_fragment;
    }

    @Override
    protected void initView() {
        if(viewPager!=null)
            viewPager.setObjectForPosition(mView, 0);
    }

    @Override
    protected boolean enableLazy() {
        return false;
    }

    @Override
    public boolean enableSimplebar() {
        return false;
    }


    /**
     * Reads mBinding, so it can only be called once the view is bound. The content is stored even
     * when empty, so a later non-empty value always renders.
     */
    public void setDetail(String content){
        if(mBinding.tvDetail!=null){
            if(!TextUtils.isEmpty(content)){
                if(!content.equals(this.content)) {
                    this.content=content;
                    RichText.fromHtml(content).singleLoad(false).bind(this).into(mBinding.tvDetail);
                }
            }else {
                this.content=content;
                mBinding.tvDetail.setText("暂无简介");
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

}
