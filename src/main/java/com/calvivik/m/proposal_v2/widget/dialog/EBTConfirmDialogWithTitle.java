package com.calvivik.m.proposal_v2.widget.dialog;

import com.calvivik.m.commons.widgets.view.EBTDialog;

/** The app's confirm dialog titled 提示, with 取消 to close and the positive button the caller sets. */
public class EBTConfirmDialogWithTitle extends EBTDialog {
    public EBTConfirmDialogWithTitle() {
        setTitle("提示");
        setNegativeButton("取消", null);
    }
}
