/*
 * Builds every page as a vertical LinearLayout. It holds an optional CommonTitleBar with a bottom
 * line, then the data-bound layout wrapped by LoadSir so it can be swapped for an init, loading,
 * empty or error page. onViewCreated runs loadView, initView, initListener and initObservers, then
 * loadData. loadData calls initData once, either right away or on the first onSupportVisible when
 * enableLazy is true. Subclasses switch parts on or off through the enable methods and fill the
 * bar through the onBindBar methods. Each instance registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.talteto.common.mvvm.view;

import android.app.Application;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.talteto.common.R;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.mvvm.view.status.EmptyStatus;
import com.talteto.common.mvvm.view.status.ErrorStatus;
import com.talteto.common.mvvm.view.status.LoadingStatus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 页面基类：标题栏、绑定布局和它上面的状态页（加载中、空、出错），依次 loadView、initView、initListener、
 * initData（懒加载时在第一次可见时），接收 FragmentEvent
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends SupportFragment {
    /**
     * LEFT_BACK keeps only the back button. RIGHT_TEXT also shows tv1_right, wired to
     * onRight1Click.
     */
    public enum SimpleBarStyle {
        LEFT_BACK, RIGHT_TEXT
    }

    protected final String TAG = getClass().getSimpleName();
    /**
     * Posts on the main looper. Every pending message is dropped in onDestroy.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected SupportActivity mActivity;
    protected Application mApplication;
    protected ARouter mRouter;
    protected View mView;
    protected V mBinding;
    protected CommonTitleBar mSimpleTitleBar;
    protected LoadService mLoadService;
    private Callback mInitStatus;
    /**
     * Set once loadData has called initData and never reset. A recreated view therefore does not
     * reload unless initData is called directly.
     */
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
        // EventBus.register throws unless this class has a @Subscribe method. onEvent below
        // provides one.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (enableSimplebar()) {
            // Inflated with attachToRoot false and added by hand. This applies the root's layout
            // params and keeps the returned view typed as CommonTitleBar.
            mSimpleTitleBar = (CommonTitleBar) inflater.inflate(R.layout.common_title_bar, root, false);
            root.addView(mSimpleTitleBar);
            initSimpleBar();
            if (enableBarBottomLine()) {
                inflater.inflate(R.layout.common_title_line, root, true);
            }
        }
        // The root is passed only for layout params. The binding's view reaches the page through
        // the LoadSir wrapper added below.
        mBinding = DataBindingUtil.inflate(inflater, onBindLayout(), root, false);
        // getInitStatus is read once here, so an override must be able to return its value before
        // the view is created.
        mInitStatus = getInitStatus();
        LoadSir.Builder builder = LoadSir.beginBuilder();
        if (mInitStatus != null) {
            builder.addCallback(mInitStatus);
        }
        mLoadService = builder
                .addCallback(new LoadingStatus())
                .addCallback(new EmptyStatus())
                .addCallback(new ErrorStatus())
                .build()
                .register(mBinding.getRoot(), v -> {
                    // Tapping a status page shows the init status again and calls initData
                    // directly, bypassing mDataLoaded. initData must therefore allow being run
                    // more than once.
                    showInitStatus();
                    initData();
                });
        // Height 0 with weight 1 lets the status layout fill whatever height the title bar leaves.
        root.addView(mLoadService.getLoadLayout(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mView = root;
        return mView;
    }

    private void initSimpleBar() {
        // The bar's custom views must contain tv_title, iv_back and tv1_right. Only element 0 of
        // each text array is used, and null or empty arrays keep the layout's text.
        TextView title = mSimpleTitleBar.getCenterCustomView().findViewById(R.id.tv_title);
        String[] titles = onBindBarTitleText();
        if (titles != null && titles.length > 0) {
            title.setText(titles[0]);
        }
        mSimpleTitleBar.getLeftCustomView().findViewById(R.id.iv_back).setOnClickListener(v -> onSimpleBackClick());
        if (onBindBarRightStyle() == SimpleBarStyle.RIGHT_TEXT) {
            TextView right = mSimpleTitleBar.getRightCustomView().findViewById(R.id.tv1_right);
            String[] texts = onBindBarRightText();
            if (texts != null && texts.length > 0) {
                right.setText(texts[0]);
            }
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(this::onRight1Click);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadView();
        initView();
        initListener();
        initObservers();
        // When not lazy, data loads right after the views are set up. When lazy, onSupportVisible
        // does it.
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
        // The flag is set before initData, so a later visibility never starts a second load, even
        // if initData throws.
        if (!mDataLoaded) {
            mDataLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping all callbacks stops delayed posts from running against a destroyed fragment.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    protected abstract int onBindLayout();

    /**
     * 先显示 getInitStatus 的状态页
     */
    protected void loadView() {
        showInitStatus();
    }

    void showInitStatus() {
        if (mInitStatus != null) {
            // LoadSir picks the page by callback class, matching the instance added in
            // onCreateView.
            mLoadService.showCallback(mInitStatus.getClass());
        }
    }

    protected abstract void initView();

    public abstract void initData();

    public void initListener() {
    }

    /**
     * 订阅 ViewModel 的事件
     */
    void initObservers() {
    }

    /**
     * 开始时显示的状态页，null 为直接显示内容
     */
    public Callback getInitStatus() {
        return null;
    }

    public void clearStatus() {
        mLoadService.showSuccess();
    }

    public void showLoadingView(String text) {
        // The transport sets tv_loading on the loading page. Null or empty text leaves the
        // layout's own text.
        mLoadService.setCallBack(LoadingStatus.class, (context, view) -> {
            if (text != null && text.length() > 0) {
                ((TextView) view.findViewById(R.id.tv_loading)).setText(text);
            }
        });
        mLoadService.showCallback(LoadingStatus.class);
    }

    public void showEmptyView() {
        mLoadService.showCallback(EmptyStatus.class);
    }

    public void showErrorView() {
        mLoadService.showCallback(ErrorStatus.class);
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

    protected boolean enableBarBottomLine() {
        return true;
    }

    protected String[] onBindBarTitleText() {
        return null;
    }

    protected SimpleBarStyle onBindBarRightStyle() {
        return SimpleBarStyle.LEFT_BACK;
    }

    protected String[] onBindBarRightText() {
        return null;
    }

    protected void onRight1Click(View v) {
    }

    /**
     * 标题栏的返回
     */
    protected void onSimpleBackClick() {
        mActivity.onBackPressed();
    }

    /**
     * 手机号格式
     */
    protected boolean matchPhone(String phone) {
        // Whole-string match of 11 digits: a 1, then 3 to 9, then nine more digits. 13800000000
        // passes; 12800000000 and any 10-digit number fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 邮箱格式
     */
    protected boolean matchEmail(String email) {
        // The domain needs at least one dotted part: a.b@x-y.com passes and a@b fails.
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * 光标移到末尾
     */
    protected void setEditTextCursorLocation(EditText editText) {
        // Puts the cursor after the last character, for example at position 5 for "hello".
        editText.setSelection(editText.getText().length());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FragmentEvent event) {
    }
}
