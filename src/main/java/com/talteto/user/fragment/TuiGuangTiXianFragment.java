/*
 * A balance withdrawal screen that shows the available balance taken from allMoney. A TextWatcher
 * on the amount field turns the confirm button on whenever the field holds text. On confirm, the
 * typed amount is compared with that balance. An over-balance amount turns the tip red for two
 * seconds and then restores the balance text.
 */
package com.talteto.user.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.util.EditTextUtil;
import com.talteto.user.R;
import com.talteto.user.databinding.TuiguangTixianFragmentBinding;
import com.talteto.user.mvvm.ViewModelFactory;
import com.talteto.user.mvvm.viewmodel.TuiGuangViewModel;

@Route(path = "/user/tuiguang/tixian")
public class TuiGuangTiXianFragment extends BaseMvvmFragment<TuiguangTixianFragmentBinding,TuiGuangViewModel> implements View.OnClickListener {

    /**
     * ARouter fills this from the "tixian" route parameter. It must parse as a number, because
     * onClick passes it to Double.valueOf.
     */
    @Autowired(name = "tixian")
    public String allMoney = "0";

    @Override
    protected void initView() {

    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    protected String[] onBindBarTitleText() {
        return new String[]{"余额提现"};
    }

    @Override
    protected int onBindLayout() {
        return R.layout.tuiguang_tixian_fragment;
    }

    @Override
    public void initData() {
        // The balance shown here is the allMoney value at the time initData runs.
        mBinding.tvTip.setText("可用余额"+allMoney+"元");
        mBinding.et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This counts characters, not the amount's value, so an input of "0" has length 1
                // and still enables the button.
                moneyLength = s.toString().length();
                checkCanClick(moneyLength);
                EditTextUtil.keepTwoDecimals(mBinding.et1,5);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.tvAll.setOnClickListener(this);
        mBinding.tvOk.setOnClickListener(this);
    }

    /**
     * Set to true when checkCanClick enables the button and false when it disables it.
     */
    private boolean isCanClick = false;

    private int moneyLength = 0; //输入金额的长度


    @Override
    public void onClick(View v) {
        hideSoftInput();
        if(v == mBinding.tvAll){
            // setText fires the TextWatcher, so filling in the full balance also updates the
            // button state.
            mBinding.et1.setText(allMoney);
        }else if(v == mBinding.tvOk){
            String money = mBinding.et1.getText().toString();
            // Empty input counts as 0. For example, "12.5" against an allMoney of "10" gives 12.5
            // > 10.0 and shows the warning.
            double money1 = Double.valueOf(TextUtils.isEmpty(money)?"0":money);
            if(money1>Double.valueOf(allMoney)){
                mBinding.tvTip.setText("输入金额超过零钱余额");
                mBinding.tvTip.setTextColor(Color.parseColor("#BF3737"));
                // Each over-balance tap posts its own restore 2000 ms later on the mHandler from
                // the base class.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.tvTip.setText("可用余额"+allMoney+"元");
                        mBinding.tvTip.setTextColor(Color.parseColor("#666666"));
                    }
                },2000);
            }
        }
    }


    /**
     * A non-zero count enables the button with the round_pay3_select background. A count of zero
     * disables it and uses round_pay3_nonal.
     */
    public void checkCanClick(int count){
        if(count!=0){
            mBinding.tvOk.setEnabled(true);
            mBinding.tvOk.setBackgroundResource(R.drawable.round_pay3_select);
            isCanClick=true;
        }else if(count==0){
            mBinding.tvOk.setEnabled(false);
            mBinding.tvOk.setBackgroundResource(R.drawable.round_pay3_nonal);
            isCanClick=false;
        }else{
            mBinding.tvOk.setEnabled(false);
            if (isCanClick){
                mBinding.tvOk.setBackgroundResource(R.drawable.round_pay3_nonal);
            }
        }
    }

    @Override
    protected Class<TuiGuangViewModel> onBindViewModel() {
        return TuiGuangViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        // The factory is built from mApplication through ViewModelFactory.getInstance.
        return ViewModelFactory.getInstance(mApplication);
    }
}
