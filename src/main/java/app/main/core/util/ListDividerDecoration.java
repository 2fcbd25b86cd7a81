/*
 * Reserves a strip of heightPx after each child and fills it with the paint's color. Orientation 0
 * puts the strip below the child, and any other value puts it to the child's right.
 */
package app.main.core.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines of heightPx in color between the rows of a list: orientation 0 draws them under
 * each row (a vertical list), 1 right of each column (a horizontal list).
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int heightPx;
    private final Paint paint = new Paint();

    public ListDividerDecoration(Context context, int orientation, int heightPx, int color) {
        this.orientation = orientation;
        this.heightPx = heightPx;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offset makes room for the strip, so drawing it does not cover the next row.
        if (orientation == 0) {
            outRect.set(0, 0, 0, heightPx);
        } else {
            outRect.set(0, 0, heightPx, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the children attached at the moment are painted, and each one, including the last,
        // gets its own strip.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 0) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + heightPx, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + heightPx, child.getBottom(), paint);
            }
        }
    }
}
