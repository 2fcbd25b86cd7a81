/*
 * DialogFragment whose message is set through a chainable setter and read when the AlertDialog is
 * built. The 知道了 button has no listener, so tapping it just dismisses the dialog.
 */
package com.calvivik.m.proposal_v2.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/** A message with one 知道了 button that closes it. */
public class EBTTipDialog extends DialogFragment {
    private String message;

    public EBTTipDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext()).setMessage(message).setPositiveButton("知道了", null).create();
    }
}
