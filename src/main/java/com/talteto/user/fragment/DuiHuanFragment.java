package com.talteto.user.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.net.dto.ResponseDTO;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.ToastUtil;
import com.talteto.user.R;
import com.talteto.user.databinding.DuihuanFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.DuiHuanViewModel;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/duihuan")
public class DuiHuanFragment extends BaseMvvmFragment<DuihuanFragmentBinding, DuiHuanViewModel> implements View.OnClickListener {

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{ "实体卡兑换"};
    }

    @Override
    protected int onBindLayout() {
        return R.layout.duihuan_fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initViewObservable() {
        // Every emission is treated as success, because the response is never inspected. The input
        // is cleared and IS_UPDATE_USERMODEL is posted so subscribers can reload user data.
        mViewModel.getActiveCardEvent().observe(this, new Observer<ResponseDTO>() {
            @Override
            public void onChanged(@Nullable ResponseDTO dto) {
                ToastUtil.showToast(2, "兑换成功!");
                mBinding.et1.setText("");
                EventBus.getDefault().post(new FragmentEvent(EventCode.User.IS_UPDATE_USERMODEL));
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.lyJilu.setOnClickListener(this);
        mBinding.tvOk.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Closes the keyboard before either button acts, even when the empty-code check returns
        // early.
        hideSoftInput();
        if(v==mBinding.lyJilu){
            // The record list reads "duihuan_list_type" into its type field, and this page always
            // sends "0".
            RouterUtil.navigateTo(mRouter.build("/user/duihuan/jilu").withString("duihuan_list_type","0"));
        }else if(v==mBinding.tvOk){
            String s = mBinding.et1.getText().toString();
            // Null or empty text is rejected, but a whitespace-only code passes and is sent as
            // typed.
            if(TextUtils.isEmpty(s)){
                ToastUtil.showToast("请输入兑换码");
                return;
            }
            mViewModel.activeCard(s);
        }
    }

    @Override
    protected Class<DuiHuanViewModel> onBindViewModel() {
        return DuiHuanViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }
}
