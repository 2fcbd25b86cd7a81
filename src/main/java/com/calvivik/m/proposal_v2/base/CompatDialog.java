/*
 * Base dialog with the sweet_dialog theme. Its onCreate inflates the subclass layout, installs it,
 * binds ButterKnife fields to it and then calls onCreateView. find and getDialogView read views
 * kept from that step, so they work only after onCreate has run.
 */
package com.calvivik.m.proposal_v2.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.chenganda.cms.R;
import com.calvivik.m.proposal_v2.utils.ViewUtils;

public abstract class CompatDialog extends Dialog {

    public Context mContext;

    private View contentView;
    private View dialogView;

    /**
     * Throws NullPointerException instead of returning null when the layout has not been inflated
     * yet.
     */
    public View find(int id) {
        if (null != contentView)
            return contentView.findViewById(id);
        else {
            throw new NullPointerException("contentView has not init, please call " +
                    "contentViewResource to return valid layout");
        }
    }

    public View getDialogView(){
        return dialogView;
    }

    public CompatDialog(Context context) {
        super(context, R.style.sweet_dialog);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = ViewUtils.inflate(mContext, contentViewResource());
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // The window's content frame, which wraps the inflated layout once setContentView has run.
        dialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        onCreateView();
    }

    public abstract void onCreateView();

    public abstract int contentViewResource();

    public void toggle() {
        if (isShowing())
            dismiss();
        else
            show();
    }

}
