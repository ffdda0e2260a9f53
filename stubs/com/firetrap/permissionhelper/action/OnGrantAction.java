package com.firetrap.permissionhelper.action;

/**
 * Stand-in for the permissionhelper library's grant callback (no registry serves the library).
 */
public interface OnGrantAction {
    void call(int requestCode);
}
