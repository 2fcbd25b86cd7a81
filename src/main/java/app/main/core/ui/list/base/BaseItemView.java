package app.main.core.ui.list.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A row of the app's lists: it inflates its own layout, shows what update() is given and reports
 * its taps to the listener set on it.
 */
public abstract class BaseItemView extends FrameLayout {
    /** Row taps; each row calls the one its host overrides. */
    public interface OnClickViewListener {
        default void onClickView(View v, Object... args) {
        }

        default void onItemClick(View v, Object... args) {
        }

        default void onContentClick(View v, String content) {
        }
    }

    protected OnClickViewListener mOnclickListner;

    public BaseItemView(Context context) {
        this(context, null);
    }

    public BaseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClickViewListener(OnClickViewListener listener) {
        mOnclickListner = listener;
    }

    public abstract void update(Object... args);
}
