/*
 * Every setter stores its value and then calls apply(), which copies all stored settings into the
 * view when one exists. Before show() there is no view, so values are only kept, and onViewCreated
 * then applies all of them at once. Paired names such as setPositiveButton and setRightButton lead
 * to the same setter.
 */
package com.calvivik.m.commons.widgets.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chenganda.cms.R;

/**
 * The app's confirm dialog: a title, a message or a custom view, and a left and a right button.
 * Its setters work before and after show().
 */
public class EBTDialog extends DialogFragment {
    /**
     * A null title or message hides its text view; an empty string still shows it.
     */
    private String title;
    private String message;
    private View customView;
    /**
     * Null keeps the layout's own button colour.
     */
    private Integer buttonTextColor;
    private boolean backCancelable = true;
    private boolean outsideCancelable = true;
    private String leftText;
    private String rightText;
    /**
     * A null listener makes that button just dismiss the dialog.
     */
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain every view id that apply() looks up.
        return inflater.inflate(R.layout.ebt_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, which is when settings made before show() take effect.
        apply();
    }

    private void apply() {
        // Null before onCreateView and after the view is destroyed, so a setter called then only
        // stores its value.
        View root = getView();
        if (root == null) {
            return;
        }
        setCancelable(backCancelable);
        getDialog().setCanceledOnTouchOutside(outsideCancelable);
        show(root.findViewById(R.id.dialog_title), title);
        show(root.findViewById(R.id.dialog_message), message);
        FrameLayout custom = root.findViewById(R.id.dialog_custom);
        // A view that already has a parent, such as one added by an earlier apply(), is not added
        // again; addView would throw for it.
        if (customView != null && customView.getParent() == null) {
            custom.addView(customView);
        }
        button(root.findViewById(R.id.dialog_left), leftText, leftListener);
        button(root.findViewById(R.id.dialog_right), rightText, rightListener);
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    private void button(TextView button, String text, View.OnClickListener listener) {
        show(button, text);
        if (buttonTextColor != null) {
            button.setTextColor(buttonTextColor);
        }
        // The listener is set again on every apply(), so a later setter replaces the earlier
        // listener.
        button.setOnClickListener(listener != null ? listener : v -> dismiss());
    }

    /**
     * Each setter applies every setting again, not just its own.
     */
    public void setTitle(String title) { this.title = title; apply(); }

    public void setMessage(String message) { this.message = message; apply(); }

    public void setCustomView(View view) { customView = view; apply(); }

    public void setContentView(View view) { setCustomView(view); }

    public void setButtonTextColor(int color) { buttonTextColor = color; apply(); }

    public void setThemeColor(int color) { setButtonTextColor(color); }

    public void setBackCancelable(boolean cancelable) { backCancelable = cancelable; apply(); }

    public void setCancelableOnBack(boolean cancelable) { setBackCancelable(cancelable); }

    public void setOutsideCancelable(boolean cancelable) { outsideCancelable = cancelable; apply(); }

    public void setCanceledOnTouchOutside(boolean cancelable) { setOutsideCancelable(cancelable); }

    public void setLeftButton(String text, View.OnClickListener listener) { leftText = text; leftListener = listener; apply(); }

    public void setRightButton(String text, View.OnClickListener listener) { rightText = text; rightListener = listener; apply(); }

    public void setNegativeButton(String text, View.OnClickListener listener) { setLeftButton(text, listener); }

    public void setPositiveButton(String text, View.OnClickListener listener) { setRightButton(text, listener); }
}
