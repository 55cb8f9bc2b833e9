/*
 * Shows one notice's title, creation time and content on the "/user/message/detail" route. The
 * MessageBean arrives as the "message" argument, which the generated injector places in
 * messageBean; initData then copies its three text fields into the bound views. The view model is
 * built through the shared ViewModelFactory.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.bean.MessageBean;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.user.R;
import com.talteto.user.databinding.MessageDetailFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.MessageViewModel;

@Route(path = "/user/message/detail")
public class MessageDetailFragment extends BaseMvvmFragment<MessageDetailFragmentBinding, MessageViewModel> {


    /**
     * Stays null unless the injector ran with a "message" argument, which is why initData checks
     * it before touching the views.
     */
    @Autowired(name = "message")
    public MessageBean messageBean;

    @Override
    protected int onBindLayout() {
        return R.layout.message_detail_fragment;
    }

    @Override
    protected void loadView() {
        super.loadView();
        // Runs after the base loadView so that clearStatus acts on whatever status state that call
        // set up.
        clearStatus();
    }

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"消息详情"};
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        if(messageBean!=null){
            mBinding.tvTitle.setText(messageBean.getNoticeTitle());
            mBinding.tvTime.setText(messageBean.getCreateTime());
            mBinding.tvDetail.setText(messageBean.getNoticeContent());
        }
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected Class<MessageViewModel> onBindViewModel() {
        return MessageViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

}
