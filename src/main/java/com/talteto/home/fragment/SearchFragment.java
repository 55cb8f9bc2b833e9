/*
 * Search screen that shows stored search history and hot search words as tappable labels, runs a
 * course search from the keyboard's search action or from either label set, and lists the matching
 * courses. Every search path goes through search(), which clears the list and asks SearchViewModel
 * for results; the course LiveData observer then fills CategoryCourseAdapter or shows the empty
 * view. Hot words are requested in initData and arrive through a second observer. History is read
 * and written through SPUtils under the "searchHistory" key.
 */
package com.talteto.home.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.CourseBean;
import com.talteto.common.dialog.QueRenDialog;
import com.talteto.common.mvvm.view.BaseMvvmFragment;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.SPUtils;
import com.talteto.home.R;
import com.talteto.home.adapter.CategoryCourseAdapter;
import com.talteto.home.databinding.SearchFragmentBinding;
import com.talteto.home.mvvm.ViewModelFactory;
import com.talteto.home.mvvm.viewmodel.SearchViewModel;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import java.util.List;

@Route(path = "/home/search")
public class SearchFragment extends BaseMvvmFragment<SearchFragmentBinding, SearchViewModel> implements View.OnClickListener {

    /**
     * Created once in initView and reused for every search; search() empties its data before each
     * new request.
     */
    private CategoryCourseAdapter adapter;

    @Override
    protected void loadView() {
        super.loadView();
        // Runs after the base class has built the view, so the status-bar handling applies to the
        // inflated layout.
        clearStatus();
    }

    @Override
    protected int onBindLayout() {
        return R.layout.search_fragment;
    }

    @Override
    protected void initView() {
        // Only when the status bar can be transparent does the title bar sit under it, so its top
        // padding is set to the status bar height to keep its content below the bar.
        if (StatusBarUtils.supportTransparentStatusBar()) {
            //标题栏顶部留出状态栏高度
            mBinding.clTitlebar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CategoryCourseAdapter();
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied field switches back to the history panel; typing non-empty text
                // leaves the current results or history as they are until a search runs.
                if (s.length() == 0) {
                    mBinding.lyHistory.setVisibility(View.VISIBLE);
                    mBinding.scrollview.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() { //设置回车搜索
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other IME actions are ignored, and returning false leaves the event unconsumed
                // for the framework's default handling.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    hideSoftInput();
                    //先隐藏键盘
                    String text = v.getText().toString();
                    // An empty field falls back to the trimmed hint text, which is both saved to
                    // history and searched, so pressing search with nothing typed still runs a
                    // query.
                    if (TextUtils.isEmpty(text)) {
                        SPUtils.setSearchHistory(mActivity, mBinding.etSearch.getHint().toString().trim());
                        search(mBinding.etSearch.getHint().toString().trim());
                    } else {
                        SPUtils.setSearchHistory(mActivity, text);
                        search(text);
                    }
                }
                return false;
            }
        });

        // History is read once when the view is built, so entries saved during this visit only
        // appear the next time the screen is created.
        List<String> stringList = SPUtils.getSearchHistory(mActivity);
        if (stringList != null && stringList.size() > 0) {
            mBinding.labelsHis.setLabels(stringList, new LabelsView.LabelTextProvider<String>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, String data) {
                    return data;
                }
            });
            mBinding.labelsHis.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    // A history label only fills the field and searches; unlike a hot-word label,
                    // it is not saved to history again.
                    String str = label.getText().toString().trim();
                    mBinding.etSearch.setText(str);
                    search(str);
                }
            });
        } else {
            // With no stored history, both the history heading and the label view are hidden.
            mBinding.lyHisTishi.setVisibility(View.GONE);
            mBinding.labelsHis.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // The hot-word list arrives asynchronously through getHotWrodsEvent, observed in
        // initViewObservable.
        mViewModel.searchHotWords();
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.ivDelete.setOnClickListener(this);
        mBinding.tvCancle.setOnClickListener(this);
    }

    /**
     * Shared entry point for keyboard, history and hot-word searches: it hides the keyboard and
     * history panel, shows the result area scrolled to the top, then requests new results.
     */
    final void search(String str) {
        System.out.println("*********str********" + str);
        hideSoftInput();
        mBinding.lyHistory.setVisibility(View.GONE);

        mBinding.scrollview.setVisibility(View.VISIBLE);
        mBinding.scrollview.scrollTo(0, 0);//让其指向顶部
        // Clearing the adapter's own list and handing it back empties the visible results right
        // away, so old courses are not shown while the new request is pending.
        List<CourseBean> lists = adapter.getData();
        lists.clear();
        adapter.setNewData(lists);
        mViewModel.searchGoods(str);
    }

    @Override
    protected void initViewObservable() {
        // A non-empty result shows the list and replaces its data; a null or empty result only
        // shows the no-data view, and the list keeps the empty data that search() set.
        mViewModel.getCourseEvent().observe(this, listResource -> {
            if (listResource != null && listResource.size() > 0) {
                mBinding.recyclerView.setVisibility(View.VISIBLE);
                mBinding.lyNodata.setVisibility(View.GONE);
                adapter.setNewData(listResource);
                // Registered again on every non-empty result; each registration replaces the
                // earlier listener.
                adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                    List<CourseBean> data = adapter.getData();
                    // Only taps on the ly_all child view navigate; other child clicks do nothing.
                    if (view.getId() == R.id.ly_all) {
                        // Routing is chosen in order: source "1" opens the detail page with
                        // courseId and thirdId; otherwise courseType "1" opens a player after a
                        // login check; anything else opens the detail page with courseId only.
                        if ("1".equals(data.get(position).getSource())) {
                            RouterUtil.navigateTo(ARouter.getInstance().build("/home/course/detail")
                                    .withString("courseId", data.get(position).getCourseId())
                                    .withString("courseXmlyId", data.get(position).getThirdId()));
                        } else if ("1".equals(data.get(position).getCourseType())) {
                            // When the user is not logged in, the login flow starts instead and no
                            // player is opened.
                            if (!LoginHelper.getInstance().isLogin()) {
                                LoginHelper.getInstance().login();
                            } else {
                                if ("1".equals(data.get(position).getResourceModel().getResourceType())) {
                                    // The course picture is preferred; for example, an empty
                                    // coursePic makes the resource model's cover the video
                                    // thumbnail.
                                    String resourceCover = TextUtils.isEmpty(data.get(position).getCoursePic())
                                            ? data.get(position).getResourceModel().getResourceCover()
                                            : data.get(position).getCoursePic();
                                    RouterUtil.navigateTo(mRouter.build("/home/play/video")
                                            .withString("courseId", data.get(position).getParentId())
                                            .withString("courseSmallId", data.get(position).getCourseId())
                                            .withString("trackVideoPic", resourceCover)
                                            .withBoolean("isHome", false));
                                } else {
                                    // The non-video player gets the same parent and course ids,
                                    // with isHome set to true, while the video route passes false.
                                    RouterUtil.navigateTo(mRouter.build("/home/play")
                                            .withString("courseId", data.get(position).getParentId())
                                            .withString("courseSmallId", data.get(position).getCourseId())
                                            .withBoolean("isHome", true));
                                }
                            }
                        } else {
                            RouterUtil.navigateTo(mRouter.build("/home/course/detail")
                                    .withString("courseId", data.get(position).getCourseId()));
                        }
                    }
                });
            } else {
                mBinding.lyNodata.setVisibility(View.VISIBLE);
            }
        });

        mViewModel.getHotWrodsEvent().observe(this, listResource -> {
            // The hot-word section stays in its layout state unless at least one word arrives.
            if (listResource != null && listResource.size() > 0) {
                mBinding.lyHot.setVisibility(View.VISIBLE);
                mBinding.labelsHot.setLabels(listResource, new LabelsView.LabelTextProvider<String>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, String data) {
                        return data;
                    }
                });
                mBinding.labelsHot.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(TextView label, Object data, int position) {
                        String str = label.getText().toString().trim();
                        mBinding.etSearch.setText(str);
                        // Tapping a hot word both records it in history and searches, just like a
                        // keyboard search.
                        SPUtils.setSearchHistory(mActivity, str);
                        search(str);
                    }
                });
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The keyboard is hidden for both buttons before acting.
        hideSoftInput();
        if (v == mBinding.ivDelete) {
            QueRenDialog queRenDialog = new QueRenDialog(mActivity, "确认删除全部历史记录") {
                @Override
                public void onOkClick() {
                    // The history views are hidden and the stored key removed only after the user
                    // confirms in the dialog.
                    super.onOkClick();
                    mBinding.lyHisTishi.setVisibility(View.GONE);
                    mBinding.labelsHis.setVisibility(View.GONE);
                    SPUtils.clearByKey("searchHistory", mActivity);
                }
            };
            queRenDialog.show();
        } else if (v == mBinding.tvCancle) {
            // Cancel leaves the screen by popping this fragment.
            pop();
        }
    }

    @Override
    public boolean enableSimplebar() {
        // Turns off the base class's simple bar; the layout's own title bar, padded in initView,
        // is used instead.
        return false;
    }


    @Override
    protected Class<SearchViewModel> onBindViewModel() {
        return SearchViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        // View models for this fragment are built by the shared factory bound to the application.
        return ViewModelFactory.getInstance(mApplication);
    }

}
