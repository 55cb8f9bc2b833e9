/*
 * Builds one home-screen section that shows a course category as a titled grid of courses, three
 * per row. The constructor inflates layout_type3 and stores the bean, then calls initView and
 * initData. initView finds the views, sets the title and attaches a three-column grid with an
 * empty Type6Adapter. initData then hands the category's courses to that adapter. Tapping the
 * "more" area opens the category screen with this bean's class id.
 */
package com.talteto.home.layout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talteto.common.bean.HomeCourseBean;
import com.talteto.common.util.RouterUtil;
import com.talteto.home.R;
import com.talteto.home.adapter.Type6Adapter;

/**
 * 课程网格显示 3列
 */

public class Type6Layout extends LinearLayout {

    private HomeCourseBean bean;
    private Context context;
    private RecyclerView recyclerView;
    private Type6Adapter adapter;
    private TextView tv_title;
    private View v_line;
    private boolean isEnd;
    private LinearLayout ly_more;
    public Type6Layout(Context context,HomeCourseBean bean,boolean isEnd) {
        super(context);
        // Inflation precedes initView, because its findViewById calls search the children added
        // here, and the bean must be non-null for both init steps.
        LayoutInflater.from(context).inflate(R.layout.layout_type3,this);
        this.bean = bean;
        this.context = context;
        this.isEnd = isEnd;
        initView();
        initData();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        ly_more = findViewById(R.id.ly_more);
        recyclerView = findViewById(R.id.recyclerView);
        v_line = findViewById(R.id.v_line);
        tv_title.setText(bean.getCourseClassName());
        // Three spans in a vertical grid fill rows left to right; for example, seven courses take
        // three rows holding 3, 3 and 1.
        GridLayoutManager manager=new GridLayoutManager(context,3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter=new Type6Adapter();
        recyclerView.setAdapter(adapter);

        ly_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the category's class id under the "catrgory_str" key when it opens the
                // category screen.
                RouterUtil.navigateTo(ARouter.getInstance()
                        .build("/home/category/main")
                        .withString("catrgory_str",bean.getCourseClassId()));
            }
        });
    }

    private void initData() {
        // If the course list is null, the adapter stays empty and only the title and "more" link
        // appear.
        if(bean.getCourseModels()!=null){
            adapter.setNewData(bean.getCourseModels());
        }

    }
}
