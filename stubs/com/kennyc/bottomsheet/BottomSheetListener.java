package com.kennyc.bottomsheet;

import android.view.MenuItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for com.kennyc.bottomsheet's listener (the library is not served): told when a sheet
 * shows, which item was picked, and when it is dismissed.
 */
public interface BottomSheetListener {

    /**
     * Why a sheet was dismissed: BottomSheet.DISMISS_EVENT_ITEM_SELECTED or DISMISS_EVENT_MANUAL.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DismissEvent {
    }

    void onSheetShown(BottomSheet bottomSheet);

    void onSheetItemSelected(BottomSheet bottomSheet, MenuItem item);

    void onSheetDismissed(BottomSheet bottomSheet, @DismissEvent int dismissEvent);
}
