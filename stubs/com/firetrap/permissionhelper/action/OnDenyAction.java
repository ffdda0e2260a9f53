package com.firetrap.permissionhelper.action;

/**
 * Stand-in for the permissionhelper library's deny callback (no registry serves the library).
 */
public interface OnDenyAction {
    void call(int requestCode, boolean shouldShowRationale);
}
