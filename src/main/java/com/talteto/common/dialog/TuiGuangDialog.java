/*
 * Shows one of three rule panels in a dialog, picked by the integer type given to the constructor:
 * 0 for promotion rules, 1 for invitation rules and 2 for answering rules. onCreate inflates the
 * layout, finds the views, sets the title and makes the matching panel visible. For type 2 it also
 * fills the two rule lines with the bonus credit values from the four-argument constructor and
 * relabels the button to start answering. The button dismisses the dialog whatever the type.
 */
package com.talteto.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talteto.common.R;

public class TuiGuangDialog extends Dialog {
    private Context context;
    private TextView tv_title;
    private LinearLayout ly_tuiguang;
    private LinearLayout ly_yaoqing;
    private LinearLayout ly_datiguize;
    private TextView tv_ok;
    private TextView tv_guize1;
    private TextView tv_guize2;
    private int type;

    /**
     * These values are read only for type 2. With the two-argument constructor both stay 0, so the
     * rule text would state a bonus of 0.
     */
    public int firstAllCorrect;
    public int secondAllCorrect;
    public TuiGuangDialog(Context context, int type) {
        super(context, R.style.MyDialogStyleTop);
        this.context = context;
        this.type = type;
    }
    public TuiGuangDialog(Context context, int type, int firstAllCorrect, int secondAllCorrect) {
        super(context, R.style.MyDialogStyleTop);
        this.context = context;
        this.type = type;
        this.firstAllCorrect = firstAllCorrect;
        this.secondAllCorrect = secondAllCorrect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tuiguang);
        tv_title = findViewById(R.id.tv_title);
        ly_tuiguang = findViewById(R.id.ly_tuiguang);
        ly_yaoqing = findViewById(R.id.ly_yaoqing);
        ly_datiguize = findViewById(R.id.ly_datiguize);
        tv_ok = findViewById(R.id.tv_ok);
        tv_guize1 = findViewById(R.id.tv_guize1);
        tv_guize2 = findViewById(R.id.tv_guize2);

        // Any other type leaves the title as the layout sets it and makes no panel visible here.
        if (type == 0) {
            tv_title.setText("推广规则");
            ly_tuiguang.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            tv_title.setText("邀请规则");
            ly_yaoqing.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            tv_title.setText("答题规则");
            ly_datiguize.setVisibility(View.VISIBLE);
            tv_ok.setText("开始答题");
            tv_guize1.setText("1.第一次答题会获得学分，每答对一题获得相应学分奖励，第一次全部答对额外获得" + firstAllCorrect + "学分奖励；");
            tv_guize2.setText("2.第一次没有全部答对，之后每次重新答题，没有全部答对都不会获得学分，全部答对获取额外" + secondAllCorrect + "学分奖励；");

        }

        tv_ok.setOnClickListener(view -> dismiss());
    }
}
