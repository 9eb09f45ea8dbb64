package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for com.roughike.bottombar's BottomBar (the library is not served): a row of tabs, its
 * child views, the first of them selected at start. A tap on another tab selects it and reports
 * its id to the select listener; a tap on the selected tab reports it to the reselect listener.
 */
public class BottomBar extends LinearLayout {
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;
    private View selectedTab;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View tab) {
                    if (tab == selectedTab) {
                        onTabReselectListener.onTabReSelected(tab.getId());
                    } else {
                        select(tab);
                        onTabSelectListener.onTabSelected(tab.getId());
                    }
                }
            });
        }
        select(getChildAt(0));
    }

    private void select(View tab) {
        if (selectedTab != null) {
            selectedTab.setSelected(false);
        }
        tab.setSelected(true);
        selectedTab = tab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        onTabReselectListener = listener;
    }
}
