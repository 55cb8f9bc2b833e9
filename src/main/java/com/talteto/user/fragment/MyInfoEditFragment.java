/*
 * Edits a single profile field: email when type is 0 and nickname when it is 1, with type injected
 * from the edit_type route argument. The title, hint and input limit are chosen from type as the
 * view is built. The Save button validates the text and sends it to the view model. The user
 * update event then signals a profile reload, shows a success toast and closes the screen. Any
 * other type leaves an empty title and a Save button that only hides the keyboard.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.BaseFragment;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.net.dto.ResponseDTO;
import com.talteto.common.util.ToastUtil;
import com.talteto.user.R;
import com.talteto.user.databinding.MyinfoEditFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.MainUserViewModel;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/myinfo/edit")
public class MyInfoEditFragment extends BaseMvvmFragment<MyinfoEditFragmentBinding, MainUserViewModel> {

    @Autowired(name = "edit_type")
    public int type;//1 昵称  0邮箱

    @Override
    protected int onBindLayout() {
        return R.layout.myinfo_edit_fragment;
    }


    @Override
    protected String[] onBindBarTitleText() {
        String title = "";
        if (type == 0) {
            title = "邮箱";
        } else if (type == 1) {
            title = "昵称";
        }
        return new String[]{title};
    }

    @Override
    public BaseFragment.SimpleBarStyle onBindBarRightStyle() {
        return BaseFragment.SimpleBarStyle.RIGHT_TEXT;
    }

    @Override
    protected String[] onBindBarRightText() {
        return new String[]{"保存"};
    }

    @Override
    protected void initView() {
        if (type == 0) {
            mBinding.et1.setHint("请输入邮箱");
        } else if (type == 1) {
            mBinding.et1.setHint("请输入昵称");
            // Only nicknames get a length limit: LengthFilter drops input past 16 characters, and
            // email entry has none.
            mBinding.et1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        }

    }

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    protected void onRight1Click(View v) {
        super.onRight1Click(v);
        String text = mBinding.et1.getText().toString();
        // Empty text, or email text rejected by matchEmail, shows a toast and returns early, which
        // leaves the keyboard open and sends no request.
        if (type == 0) {
            if (TextUtils.isEmpty(text)) {
                ToastUtil.showToast("请输入邮箱");
                return;
            }
            if (matchEmail(text)) {
                mViewModel.userUpdateEmail(text);
            } else {
                ToastUtil.showToast("请输入正确邮箱");
                return;
            }

        } else if (type == 1) {
            if (TextUtils.isEmpty(text)) {
                ToastUtil.showToast("请输入昵称");
                return;
            }
            mViewModel.userUpdateName(text);
        }
        // Reached after a request was sent, or when type is neither 0 nor 1.
        hideSoftInput();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initViewObservable() {
        // This event is the only path that closes the screen after Save; IS_UPDATE_USERMODEL is
        // the code MyInfoFragment handles by calling appUser, so the name or email it shows is
        // reloaded.
        mViewModel.getUserUpdateEvent().observe(this, new android.arch.lifecycle.Observer<ResponseDTO>() {
            @Override
            public void onChanged(ResponseDTO dto) {
                //刷新
                EventBus.getDefault().post(new FragmentEvent(EventCode.User.IS_UPDATE_USERMODEL));
                ToastUtil.showToast("修改成功");
                pop();
            }
        });
    }


    @Override
    protected Class<MainUserViewModel> onBindViewModel() {
        return MainUserViewModel.class;
    }


    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }
}
