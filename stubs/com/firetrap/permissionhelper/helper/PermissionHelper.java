package com.firetrap.permissionhelper.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.firetrap.permissionhelper.action.OnDenyAction;
import com.firetrap.permissionhelper.action.OnGrantAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the permissionhelper library, which no registry serves: a small replacement with the
 * members this app calls, handing the real work on to the support library's ActivityCompat.
 */
public class PermissionHelper {

    private final Activity activity;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionBuilder build(String... permissions) {
        return new PermissionBuilder(activity, permissions);
    }

    public static class PermissionBuilder {

        private final Activity activity;
        private final String[] permissions;
        private OnGrantAction onGrantAction;
        private OnDenyAction onDenyAction;
        private int requestCode;

        PermissionBuilder(Activity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        public PermissionBuilder onPermissionsGranted(OnGrantAction onGrantAction) {
            this.onGrantAction = onGrantAction;
            return this;
        }

        public PermissionBuilder onPermissionsDenied(OnDenyAction onDenyAction) {
            this.onDenyAction = onDenyAction;
            return this;
        }

        /**
         * Asks the system for the permissions not yet granted, or calls the grant action at once
         * when all of them are.
         */
        public PermissionBuilder request(int requestCode) {
            this.requestCode = requestCode;
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                onGrantAction.call(requestCode);
            } else {
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
            }
            return this;
        }

        /**
         * Calls the grant action when every permission was granted, else the deny action, telling
         * whether the system says a rationale should be shown for one of the denied ones.
         */
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean denied = false;
            boolean shouldShowRationale = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied = true;
                    shouldShowRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
                }
            }
            if (denied) {
                onDenyAction.call(requestCode, shouldShowRationale);
            } else {
                onGrantAction.call(requestCode);
            }
        }

        /**
         * Shows why the permissions are needed; its positive button asks again.
         */
        public void showRational(int titleRes, int messageRes, int themeRes) {
            new AlertDialog.Builder(activity, themeRes)
                    .setTitle(titleRes)
                    .setMessage(messageRes)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            request(requestCode);
                        }
                    })
                    .show();
        }
    }
}
