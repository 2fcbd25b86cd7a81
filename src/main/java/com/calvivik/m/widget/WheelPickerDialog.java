package com.calvivik.m.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.NumberPicker;

/**
 * The app's wheel picker dialog: a title, a wheel over the items starting at the default index,
 * 取消 and 确定. 确定 hands the dialog's tag, the chosen index and its item to the listener set with
 * setOnPickListener().
 */
public class WheelPickerDialog extends AlertDialog {
    public interface OnPickListener {
        void onPick(int tag, int index, String item);
    }

    private OnPickListener listener;

    public WheelPickerDialog(Context context, String title, String[] items, int defaultIndex, int tag) {
        super(context);
        setTitle(title);
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.length - 1);
        wheel.setDisplayedValues(items);
        wheel.setValue(defaultIndex);
        wheel.setWrapSelectorWheel(false);
        setView(wheel);
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            if (listener != null) {
                listener.onPick(tag, wheel.getValue(), items[wheel.getValue()]);
            }
        });
    }

    public void setOnPickListener(OnPickListener listener) {
        this.listener = listener;
    }
}
