/*
 * Collects a name, phone number and area for a channel application, with the name and phone
 * prefilled from the logged-in user. On the OK tap, each field is checked for emptiness in turn,
 * and the three values are joined into one comma-separated string for userApplyRecord. The view
 * model's reply comes back through the getFxsEvent observer, which shows a success toast and
 * empties the form. As in the other fragments, HIDE_GP and SHOW_GP are posted on EventBus when the
 * fragment becomes visible and invisible.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.net.dto.ResponseDTO;
import com.talteto.common.util.ToastUtil;
import com.talteto.user.R;
import com.talteto.user.databinding.FenxiaoshangFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.InviteViewModel;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/fenxiaoshang")
public class FenXiaoShangFragment extends BaseMvvmFragment<FenxiaoshangFragmentBinding, InviteViewModel> implements View.OnClickListener {

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{ "渠道加盟"};
    }

    @Override
    protected int onBindLayout() {
        return R.layout.fenxiaoshang_fragment;
    }

    @Override
    protected void initView() {
        // Prefills from LoginHelper; the user can still edit both fields before submitting.
        mBinding.tvName.setText(LoginHelper.getInstance().getUserName());
        mBinding.tvPhone.setText(LoginHelper.getInstance().getUsePhone());
    }

    @Override
    protected void initViewObservable() {
        // The observer is tied to this fragment's lifecycle. onChanged ignores the dto's content,
        // even null, so any emission is treated as success.
        mViewModel.getFxsEvent().observe(this, new Observer<ResponseDTO>() {
            @Override
            public void onChanged(@Nullable ResponseDTO dto) {
                ToastUtil.showToast("申请提交成功，请耐心等待审核");
                // After clearing, a repeated OK tap stops at the name check until the form is
                // filled in again.
                mBinding.tvName.setText("");
                mBinding.tvPhone.setText("");
                mBinding.tvArea.setText("");
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.tvOk.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if(v==mBinding.tvOk){
            String name = mBinding.tvName.getText().toString();
            String phone = mBinding.tvPhone.getText().toString();
            String area = mBinding.tvArea.getText().toString();
            // Checks run in the order name, phone, area; the first empty field shows its prompt
            // and stops the submit. TextUtils.isEmpty only tests for null or zero length, so text
            // made only of spaces passes.
            if(TextUtils.isEmpty(name)){
                ToastUtil.showToast("请输入您的姓名");
                return;
            }
            if(TextUtils.isEmpty(phone)){
                ToastUtil.showToast("请输入您的手机号码");
                return;
            }
            if(TextUtils.isEmpty(area)){
                ToastUtil.showToast("请输入您意向加盟的区域");
                return;
            }
            // For example, name "A", phone "123" and area "B" give "A,123,B".
            String info=name+","+phone+","+area;
            // No result is returned here; it arrives later through the getFxsEvent observer set up
            // in initViewObservable.
            mViewModel.userApplyRecord(info);
        }
    }

    @Override
    protected Class<InviteViewModel> onBindViewModel() {
        return InviteViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Paired with the SHOW_GP post in onSupportInvisible.
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));
    }

}
