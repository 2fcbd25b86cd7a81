/*
 * Progress dialog that keeps its message in a field, so setMessage works before or after the view
 * exists. Called before, it only stores the text and onCreateView applies it later; called after,
 * it also updates the text view at once.
 */
package com.calvivik.m.proposal_v2.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import com.calvivik.m.proposal_v2.base.CompatDialog;
import com.chenganda.cms.R;

/** A waiting dialog: a spinner and an optional message. */
public class EBTProgressDialog extends CompatDialog {
    private String message;

    public EBTProgressDialog(Context context) {
        super(context);
    }

    @Override
    public int contentViewResource() {
        return R.layout.dialog_ebt_progress;
    }

    @Override
    public void onCreateView() {
        setMessage(message);
    }

    public void setMessage(String text) {
        message = text;
        if (getDialogView() != null) {
            ((TextView) find(R.id.progress_message)).setText(text);
        }
    }
}
