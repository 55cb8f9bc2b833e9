/*
 * Builds one home-screen section that shows a course category as a titled, horizontally scrolling
 * row of courses. The constructor inflates layout_type1 into this view, stores the category bean,
 * then runs initView and initData in that order: initView finds the child views, sets the title
 * and attaches a horizontal list with an empty Type1Adapter. initData then fills that adapter. The
 * "more" area opens the category screen for this bean's class id.
 */
package com.talteto.home.layout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talteto.common.bean.HomeCourseBean;
import com.talteto.common.util.RouterUtil;
import com.talteto.home.R;
import com.talteto.home.adapter.Type1Adapter;

/**
 * 课程横向显示，可滑动
 *
 */

public class Type1Layout extends LinearLayout {

    private HomeCourseBean bean;
    private Context context;
    private RecyclerView recyclerView;
    private Type1Adapter adapter;
    private TextView tv_title;
    private View v_line;
    private boolean isEnd;
    private LinearLayout ly_more;
    /**
     * The bean must be non-null, because initView reads its class name and initData reads its
     * course list straight away.
     */
    public Type1Layout(Context context, HomeCourseBean bean,boolean isEnd) {
        super(context);
        // Inflation has to come first, since every findViewById in initView searches the children
        // this call attaches to this view.
        LayoutInflater.from(context).inflate(R.layout.layout_type1,this);
        this.bean = bean;
        this.context = context;
        this.isEnd = isEnd;
        initView();
        initData();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(bean.getCourseClassName());
        v_line = findViewById(R.id.v_line);
        ly_more = findViewById(R.id.ly_more);
        recyclerView = findViewById(R.id.recyclerView);
        // A horizontal LinearLayoutManager lays the course cards side by side, so the row scrolls
        // sideways instead of growing taller.
        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        adapter=new Type1Adapter();
        recyclerView.setAdapter(adapter);

        ly_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is read when the click happens, so the category screen receives the
                // class id held at that moment under the "catrgory_str" key.
                RouterUtil.navigateTo(ARouter.getInstance()
                        .build("/home/category/main")
                        .withString("catrgory_str",bean.getCourseClassId()));
            }
        });
    }

    private void initData() {
        // A null course list skips setNewData, so the row stays empty but still shows its title
        // and "more" link.
        if(bean.getCourseModels()!=null){
            adapter.setNewData(bean.getCourseModels());
        }

    }
}
