// Stand-in for EasyNavigationBar (com.next:easynavigation, not served): a bottom tab bar over a fragment container,
// with the builder members the app calls. In mode 1 the middle tab is a button with no fragment of its own.
package com.next.easynavigation.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds plain tabs in code from the builder values only and reads none of the bar's own XML
 * attributes, whereas the library's bar takes its settings from XML too and offers many more
 * builder options.
 */
public class EasyNavigationBar extends LinearLayout {
    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;
    private int lineHeight;
    private int mode;
    private int normalTextColor;
    private int selectTextColor;
    private int tabTextSize = 12;
    private int iconSize = 24;
    private int addIconSize;
    private int navigationHeight = 50;
    private final FrameLayout container;
    private final LinearLayout tabLayout;
    private final List<View> tabs = new ArrayList<>();

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new FrameLayout(context);
        container.setId(View.generateViewId());
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar lineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    public EasyNavigationBar mode(int mode) {
        this.mode = mode;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    public EasyNavigationBar iconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public EasyNavigationBar addIconSize(int addIconSize) {
        this.addIconSize = addIconSize;
        return this;
    }

    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private boolean isAddButton(int position) {
        return mode == 1 && position == titleItems.length / 2;
    }

    private int fragmentIndex(int position) {
        return mode == 1 && position > titleItems.length / 2 ? position - 1 : position;
    }

    public void build() {
        if (lineHeight > 0) {
            View line = new View(getContext());
            line.setBackgroundColor(0xFFE5E5E5);
            addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight));
        }
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(navigationHeight)));
        for (int i = 0; i < titleItems.length; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            int size = isAddButton(i) && addIconSize > 0 ? addIconSize : iconSize;
            tab.addView(icon, new LayoutParams(dp(size), dp(size)));
            if (titleItems[i].length() > 0) {
                TextView text = new TextView(getContext());
                text.setText(titleItems[i]);
                text.setTextSize(tabTextSize);
                tab.addView(text);
            }
            tab.setOnClickListener(v -> {
                if (onTabClickListener != null && onTabClickListener.onTabClickEvent(v, position)) {
                    return;
                }
                if (!isAddButton(position)) {
                    selectTab(position);
                }
            });
            tabLayout.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        if (fragmentManager != null && !fragmentList.isEmpty()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment fragment : fragmentList) {
                ft.add(container.getId(), fragment).hide(fragment);
            }
            ft.commitNowAllowingStateLoss();
        }
        selectTab(0);
    }

    public void selectTab(int position) {
        if (position < 0 || position >= tabs.size() || isAddButton(position)) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout tab = (LinearLayout) tabs.get(i);
            boolean isSelected = i == position;
            tab.setSelected(isSelected);
            int[] icons = isSelected ? selectIconItems : normalIconItems;
            if (i < icons.length) {
                ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            }
            if (tab.getChildCount() > 1) {
                ((TextView) tab.getChildAt(1)).setTextColor(isSelected ? selectTextColor : normalTextColor);
            }
        }
        if (fragmentManager != null && !fragmentList.isEmpty()) {
            int index = fragmentIndex(position);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (int i = 0; i < fragmentList.size(); i++) {
                if (i == index) {
                    ft.show(fragmentList.get(i));
                } else {
                    ft.hide(fragmentList.get(i));
                }
            }
            ft.commitNowAllowingStateLoss();
        }
    }
}
