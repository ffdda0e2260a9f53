package com.kennyc.bottomsheet;

import android.view.MenuItem;

/**
 * Stand-in for the bottomsheet library's listener (no registry serves the library).
 */
public interface BottomSheetListener {
    void onSheetShown(BottomSheet bottomSheet, Object object);

    void onSheetItemSelected(BottomSheet bottomSheet, MenuItem menuItem, Object object);

    /**
     * @param dismissEvent 1 when an item was chosen, else 0
     */
    void onSheetDismissed(BottomSheet bottomSheet, Object object, int dismissEvent);
}
