/*
 * Builds a one-button alert from a title and a message: newInstance stores both in the fragment's
 * arguments, and onCreateDialog reads them back, so the text survives the system recreating the
 * fragment.
 */
package com.zs.marriage.common;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

/**
 * An alert with a title, a message and one button that closes it.
 */
public class AlertDialogFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    /**
     * Use this factory rather than the constructor, because the dialog takes its text only from
     * these arguments.
     */
    public static AlertDialogFragment newInstance(String title, String message) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(ARG_TITLE))
                .setMessage(getArguments().getString(ARG_MESSAGE))
                .setPositiveButton(Constants.MSG_DIALOG_BUTTON_CLOSE, null)
                .create();
    }
}
