package com.roughike.bottombar;

/**
 * Stand-in for com.roughike.bottombar's listener (the library is not served): told the id of the
 * selected tab when it is tapped again.
 */
public interface OnTabReselectListener {
    void onTabReSelected(int tabId);
}
