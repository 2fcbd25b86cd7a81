/*
 * Assembles an AlertDialog from a fluent Builder. It sets the title and shows the lines either as
 * a tappable list or joined into one message. It adds up to two buttons whose View listeners are
 * adapted to dialog clicks, and it sets how the dialog may be dismissed. Every setting is read
 * only when create() runs.
 */
package app.lib.base.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

/** Builds the app's plain dialogs: a title, lines of text, cancel and confirm buttons. */
public class DialogUtil {
    public static class Builder {
        private final Context context;
        private String title;
        private String[] items;
        /**
         * On by default, so lines are shown as a tappable list unless this is turned off.
         */
        private boolean itemsClickable = true;
        private View.OnClickListener negativeListener;
        private View.OnClickListener positiveListener;
        /**
         * True by default, which lets back and outside touches close the dialog whatever the two
         * flags below say.
         */
        private boolean cancelable = true;
        private boolean backDismissable;
        private boolean touchOutsideDismissable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setItems(String[] items) {
            this.items = items;
            return this;
        }

        /** Clickable lines close the dialog when tapped; others are plain text. */
        public Builder setItemsClickable(boolean itemsClickable) {
            this.itemsClickable = itemsClickable;
            return this;
        }

        public Builder setNegativeButton(View.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(View.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setBackDismissable(boolean backDismissable) {
            this.backDismissable = backDismissable;
            return this;
        }

        public Builder setTouchOutsideDismissable(boolean touchOutsideDismissable) {
            this.touchOutsideDismissable = touchOutsideDismissable;
            return this;
        }

        /** Each button closes the dialog after running its listener. */
        public Dialog create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
            // Tappable lines get no click listener, so a tap only closes the dialog; non-tappable
            // lines become one message, e.g. {"a", "b"} shows as "a" and "b" on two lines.
            if (items != null && itemsClickable) {
                builder.setItems(items, null);
            } else if (items != null) {
                builder.setMessage(TextUtils.join("\n", items));
            }
            // A button is added only when its listener is set, so with neither listener the dialog
            // has no buttons.
            if (negativeListener != null) {
                builder.setNegativeButton("取消", onClick(negativeListener));
            }
            if (positiveListener != null) {
                builder.setPositiveButton("确定", onClick(positiveListener));
            }
            AlertDialog dialog = builder.create();
            // Back closes the dialog if either flag allows it, e.g. setCancelable(false) with
            // setBackDismissable(true) still lets back close it; outside touches follow the same
            // rule with their own flag.
            dialog.setCancelable(cancelable || backDismissable);
            dialog.setCanceledOnTouchOutside(cancelable || touchOutsideDismissable);
            return dialog;
        }

        private static DialogInterface.OnClickListener onClick(View.OnClickListener listener) {
            // Looks up the tapped AlertDialog button from the which code and passes it to the View
            // listener.
            return (dialog, which) -> listener.onClick(((AlertDialog) dialog).getButton(which));
        }
    }
}
