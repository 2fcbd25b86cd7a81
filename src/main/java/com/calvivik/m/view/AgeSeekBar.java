/*
 * Draws a horizontal age picker: a grey track, a blue fill up to the thumb, and a thumb drawable
 * with the selected age printed above it. setThumbDrawable must be called before the view is
 * measured, because measuring, sizing and drawing all read the drawable and thumbRect it creates.
 * Taps and scrolls reach a GestureDetector, whose callbacks move thumbRect within the track,
 * redraw, and recompute progress from the thumb centre. setProgress goes the other way and places
 * the thumb from a progress value. The selected age is minAge plus progress.
 */
package com.calvivik.m.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class AgeSeekBar extends View {

    public Paint rectPaint;
    public Paint trackPaint;
    public Paint progressPaint;
    public Paint textPaint;
    public int viewWidth;
    public int minAge;
    public int maxProgress = 100;
    public int progress;
    public int rectColor;
    public int verticalMargin = 10;//矩形和thumb中间间隔
    public int thumbOffset;
    /**
     * Vertical space above the thumb. The age text is drawn with its baseline at topOffset - 9.
     */
    public int topOffset = 45;
    public int thumbHalfWidth;
    public int thumbWidth;

    public Rect trackRect;
    public Rect progressRect;
    public Rect thumbRect;
    public Drawable thumbDrawable;
    public int textWidth;

    public GestureDetector gestureDetector;

    public OnProgressChangedListener progressListener;

    public AgeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    public final void initPaints() {
        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setColor(rectColor);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(Color.parseColor("#dddddd"));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#555555"));
        textPaint.setTextSize(36f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The thumb is made at least as wide as three digits of text, so an age of up to 999 fits
        // above it.
        textWidth = (int) textPaint.measureText("999");

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.parseColor("#408bff"));
    }

    /**
     * The selected age is minAge + progress, so maxProgress is the span of ages from the lowest to
     * the highest.
     */
    public void setAgeRange(int maxProgress, int minAge) {
        this.maxProgress = maxProgress;
        this.minAge = minAge;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTrack(canvas);
        drawProgress(canvas);
        drawThumb(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the thumb height, the margin, an 18px track and the text space above the
        // thumb.
        setMeasuredDimension(widthMeasureSpec, thumbDrawable.getIntrinsicHeight() + verticalMargin + 18 + topOffset);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        // The track is inset by half a thumb on each side. The thumb centre then runs from the
        // track's left end to its right end.
        trackRect = new Rect(thumbHalfWidth, thumbRect.bottom + verticalMargin, viewWidth - thumbHalfWidth, thumbRect.bottom + verticalMargin + 18);
        // Starts with zero width. drawProgress sets its right edge to the thumb centre on every
        // draw.
        progressRect = new Rect(thumbHalfWidth, thumbRect.bottom + verticalMargin, thumbHalfWidth, thumbRect.bottom + verticalMargin + 18);
        // The thumb follows the progress to the new width, one set before the first size too.
        if (progress != 0) {
            // With progress 50, maxProgress 100 and a track 440px wide, the thumb's left edge goes
            // to 220.
            thumbRect.left = progress * trackRect.width() / maxProgress;
            thumbRect.right = thumbRect.left + thumbWidth;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps parents such as scrolling containers from taking over the drag once it has started
        // on this bar.
        getParent().requestDisallowInterceptTouchEvent(true);
        return gestureDetector.onTouchEvent(event);
    }

    public class GestureListener implements GestureDetector.OnGestureListener {

        public GestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            // Returning true claims the gesture. Otherwise the detector gets no later events, and
            // taps and scrolls would never arrive.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {

            // Centres the thumb on the tapped x, then clamps it so it stays inside the view.
            int moveDistance = clampToTrack((int) (motionEvent.getX() - getThumbHalfWidth(AgeSeekBar.this)));
            thumbRect.left = moveDistance;
            thumbRect.right = moveDistance + getThumbWidth(AgeSeekBar.this);
            invalidate();
            notifyProgressChanged(AgeSeekBar.this);
            return true;
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX is the previous x minus the current x, so subtracting it moves the thumb
            // along with the finger.
            int moveDistance = clampToTrack((int) (getThumbRect(AgeSeekBar.this).left - distanceX));
            getThumbRect(AgeSeekBar.this).left = moveDistance;
            getThumbRect(AgeSeekBar.this).right = moveDistance + getThumbWidth(AgeSeekBar.this);

            invalidate();
            notifyProgressChanged(AgeSeekBar.this);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    public final int clampToTrack(int value) {
        // The thumb's left edge stays between 0 and viewWidth minus two half-widths. For example,
        // with a width of 500 and a half-width of 30, it stays within 0..440.
        if (value < 0) return 0;
        if (value > viewWidth - thumbHalfWidth * 2)
            return viewWidth - thumbHalfWidth * 2;

        return value;
    }

    public final void drawTrack(Canvas canvas) {
        canvas.drawRect(trackRect, trackPaint);
    }

    public final void drawProgress(Canvas canvas) {
        // The blue fill always ends at the thumb centre, so it stays in step after any thumb move.
        progressRect.right = thumbRect.centerX();
        canvas.drawRect(progressRect, progressPaint);
    }

    public final void drawThumb(Canvas canvas) {
        canvas.save();
        // When the text is wider than the drawable, the drawable is inset by half the difference
        // on each side, which keeps it centred in the wider thumb.
        thumbDrawable.setBounds(thumbRect.left + thumbOffset / 2, thumbRect.top, thumbRect.right - thumbOffset / 2, thumbRect.bottom);
        thumbDrawable.draw(canvas);
        canvas.drawText(getSelectedAge() + "", thumbRect.centerX() - 5, topOffset - 9, textPaint);
        canvas.restore();
    }

    public final void updateProgress() {
        // Maps the thumb centre back to progress, with truncating integer division. A centre of
        // 250, a half-width of 30 and a track 440px wide give (250-30)*100/440 = 50.
        progress = (thumbRect.centerX() - thumbHalfWidth) * maxProgress / trackRect.width();
        if (null != progressListener) {
            progressListener.onProgressChanged(progress);
        }
    }

    public int getProgress() {
        return progress;
    }

    public int getSelectedAge() {
        return minAge+progress;
    }

    public void setOnProgressChangedLisnter(OnProgressChangedListener progressListener) {
        this.progressListener = progressListener;
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }

    public void setProgress(int progress) {
        // A value equal to the current progress, or above maxProgress, is ignored.
        if (this.progress == progress || progress > maxProgress) {
            return;
        }
        this.progress = progress;
        // Before the first size change there is no track yet, and onSizeChanged places the thumb.
        if (trackRect == null) {
            return;
        }
        // Inverse of updateProgress. 50 gives a left edge of 220, a centre of 250, and 50 again
        // when read back.
        int rectLeft = progress * trackRect.width() / maxProgress;
        thumbRect.left = rectLeft;
        thumbRect.right = rectLeft + thumbWidth;
        invalidate();
    }

    public void setRectColor(int rectColor) {
        this.rectColor = rectColor;
    }

    /**
     * Must run before measuring. It fixes thumbWidth as the larger of the drawable width and the
     * text width, and places thumbRect at the left edge, below the text space.
     */
    public void setThumbDrawable(@DrawableRes int drawable) {
        thumbDrawable = getResources().getDrawable(drawable);
        thumbOffset = thumbDrawable.getIntrinsicWidth() > textWidth ? 0 : textWidth - thumbDrawable.getIntrinsicWidth();
        thumbWidth = Math.max(thumbDrawable.getIntrinsicWidth(), textWidth);
        thumbRect = new Rect(0, topOffset, Math.max(thumbDrawable.getIntrinsicWidth(), textWidth), topOffset + thumbDrawable.getIntrinsicHeight());
        thumbDrawable.setBounds(thumbRect);
        thumbHalfWidth = thumbRect.width() / 2;
    }

    /**
     * These static accessors let GestureListener reach the bar's thumb state and update methods
     * through an explicit view argument.
     */
    public static int getThumbHalfWidth(AgeSeekBar view) {
        return view.thumbHalfWidth;
    }

    public static int clampPosition(AgeSeekBar view, int position) {
        return view.clampToTrack(position);
    }

    public static Rect getThumbRect(AgeSeekBar view) {
        return view.thumbRect;
    }

    public static int getThumbWidth(AgeSeekBar view) {
        return view.thumbWidth;
    }

    public static void notifyProgressChanged(AgeSeekBar view) {
        view.updateProgress();
    }
}
