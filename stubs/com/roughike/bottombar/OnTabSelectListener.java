package com.roughike.bottombar;

/**
 * Stand-in for com.roughike.bottombar's listener (the library is not served): told the id of a tab
 * that a tap has just selected.
 */
public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
