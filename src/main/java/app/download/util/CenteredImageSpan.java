/*
 * Image span that centres its drawable vertically in the text line, both when drawing it and in
 * the font metrics it reports to set the line height.
 */
package app.download.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = this.getDrawable();
        canvas.save();
        // The shift centres the drawable between top and bottom. For example, top 0, bottom 60 and
        // a drawable bottom of 40 move it down by (60 - 40) / 2 = 10.
        canvas.translate(x, top + (bottom - top - drawable.getBounds().bottom) / 2);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, android.graphics.Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // For a 40 px drawable and a 20 px font, top = 20 - 5 = 15 and bottom = 25, so ascent
            // becomes -25 and descent 15.
            int top = drHeight / 2 - fontHeight / 4; // 可以精调圖片居中位置
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The span is as wide as the drawable's right bound.
        return rect.right;
    }
}
