package com.talteto.common.mvvm.view;

import android.app.Application;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talteto.common.event.FragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 页面基类：绑定布局，依次 loadView、initView、initListener、initData（懒加载时在第一次可见时），接收 FragmentEvent
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends SupportFragment {
    protected SupportActivity mActivity;
    protected Application mApplication;
    protected ARouter mRouter;
    protected View mView;
    protected V mBinding;
    private boolean mDataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = _mActivity;
        mApplication = (Application) context.getApplicationContext();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRouter = ARouter.getInstance();
        mRouter.inject(this);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mBinding = DataBindingUtil.inflate(inflater, onBindLayout(), root, false);
        root.addView(mBinding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mView = root;
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadView();
        initView();
        initListener();
        if (!enableLazy()) {
            loadData();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (enableLazy()) {
            loadData();
        }
    }

    private void loadData() {
        if (!mDataLoaded) {
            mDataLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected abstract int onBindLayout();

    protected void loadView() {
    }

    protected abstract void initView();

    public abstract void initData();

    public void initListener() {
    }

    /**
     * 第一次可见时才加载数据
     */
    protected boolean enableLazy() {
        return true;
    }

    protected boolean enableSwipeBack() {
        return true;
    }

    protected boolean enableSimplebar() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FragmentEvent event) {
    }
}
