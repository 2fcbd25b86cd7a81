/*
 * Lays out a row of equally weighted tabs from the TabItems added with addItem, and tracks which
 * one is selected. Colours and the top line come from styled attributes read in the constructor.
 * The tab views are built only in onSizeChanged, which removes all children and inflates one item
 * layout per TabItem, so items must be added before the bar is first sized. A tab click, or a
 * SwitchBottomTabEvent received while the bar is attached, goes to selectTab. selectTab restyles
 * the old and new tab, tells the listener, and then records the new index.
 */
package com.calvivik.m.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenganda.cms.R;
import com.calvivik.m.event.SwitchBottomTabEvent;

import app.download.util.EventTracker;
import lib.shared.app.Styleables;
import lib.shared.app.tab.TabItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BottomBar extends LinearLayout {

    /**
     * Rounds to the nearest pixel. 60dp at density 2.625 gives 157.5 + 0.5, which truncates to
     * 158.
     */
    public static int dpToPx(Context context, float dp) {

        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public List<TabItem> tabItems = new ArrayList<>();
    public List<ViewGroup> tabViews = new ArrayList<>();
    public OnTabSelectListener itemClickListener;
    public Context context;
    public Paint linePaint;

    /**
     * Index of the highlighted tab. inflateTabs styles that tab as active, and selectTab moves the
     * highlight.
     */
    public int selectedIndex = 0;


    public boolean drawTopLine;
    @ColorInt
    public int topLineColor;

    public float topLineWidth;

    @ColorInt
    public int backgroundColor;

    public int centreButtonSize;

    @ColorInt
    public int activeColor;

    @ColorInt
    public int inactiveColor;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = getResources();
        float defaultIconSize = res.getDimension(R.dimen.space_item_icon_default_size);
        float defaultTextSize = res.getDimension(R.dimen.space_item_text_default_size);

        // Reads the values by index into Styleables.BottomBar, so each number must match that
        // attribute array's order.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.BottomBar);
        int background_color = ContextCompat.getColor(context, R.color.space_white);
        drawTopLine = a.getBoolean(6, false);
        topLineWidth = a.getDimension(0, 1);
        topLineColor = a.getColor(1, ContextCompat.getColor(context, R.color.default_inactive_item_color));
        backgroundColor = a.getColor(10, background_color);
        a.getColor(2, ContextCompat.getColor(context, R.color.centre_button_color));//centreButtonColor
        a.getResourceId(3, R.drawable.bottom4add);//centreButtonIcon
        centreButtonSize = (int) a.getDimension(5, res.getDimension(R.dimen.centre_button_default_size));
        a.getColor(4, ContextCompat.getColor(context, R.color.space_white));//iconColor
        activeColor = a.getColor(9, ContextCompat.getColor(context, R.color.default_active_item_color));
        inactiveColor = a.getColor(11, ContextCompat.getColor(context, R.color.default_inactive_item_color));
        a.getDimension(8, defaultTextSize);//titleSize
        a.getDimension(7, defaultIconSize);//iconSize
        a.recycle();

        this.context = context;
        linePaint = new Paint();
    }


    public void addItem(TabItem tabItem) {
        tabItems.add(tabItem);
    }


    public final void inflateTabs() {
        int h = tabItems.size() / 2;
        int mod = tabItems.size() % 2;
        // Only the list is reset here. The old child views are removed by the caller, which
        // onSizeChanged does before rebuilding.
        tabViews.clear();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int position = 0; position < tabItems.size(); position++) {
            // Zero width with weight 1 gives every tab an equal share of the bar's width.
            LinearLayout.LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

            ViewGroup layout = (RelativeLayout) inflater.inflate(R.layout.space_item_view,
                    this, false);

            // Resolves the theme's borderless ripple. A theme without it yields 0, and the layout
            // keeps its own background.
            TypedArray ta = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackgroundBorderless});
            int selectableItemBackgroundBorderless = ta.getResourceId(0, 0);
            if (selectableItemBackgroundBorderless != 0) {
                layout.setBackgroundResource(selectableItemBackgroundBorderless);
            }
            ta.recycle();
            layout.setLayoutParams(params);

            ImageView icon = layout.findViewById(R.id.space_icon);

            TextView title = layout.findViewById(R.id.space_text);
            title.setText(tabItems.get(position).getTitle());

            TextView content = layout.findViewById(R.id.main_bottom_tab_num);

            // The initial styling matches updateTabColors: the selected icon and badge for the
            // active tab, and the normal ones for the rest.
            if (position == selectedIndex) {
                title.setTextColor(activeColor);
                icon.setBackgroundResource(tabItems.get(position).getSelectedIcon());
                content.setBackgroundResource(R.drawable.bg_green_selected);
            } else {
                title.setTextColor(inactiveColor);
                icon.setBackgroundResource(tabItems.get(position).getNormalIcon());
                content.setBackgroundResource(R.drawable.bg_green_normal);
            }
            tabViews.add(layout);
            addView(layout, params);
            // A final copy of the loop index, so each click listener selects its own tab.
            final int tabIndex = position;
            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tabIndex);
                }
            });

        }
    }

    public final void refreshTabs() {

        inflateTabs();
    }

    /**
     * Re-selecting the current tab does nothing. The listener sees the old index because
     * selectedIndex is updated only afterwards. The tracking event is sent only when a listener is
     * set. updateTabColors finds the icon, badge and title by child positions 0, 2 and 1 of each
     * tab, so it depends on the child order in the item layout.
     */
    public void selectTab(int index) {
        if (index != selectedIndex) {
            updateTabColors(index);
            if (itemClickListener != null) {
                itemClickListener.onTabSelected(selectedIndex, index, tabItems.get(index));
                EventTracker.trackEvent("bottom_icon", tabItems.get(index).getTitle());
            }
            selectedIndex = index;
        }
    }


    /**
     * 延迟布局请求
     */
    public final void requestLayoutDelayed() {
        // Posting runs requestLayout on a later message, after the current size change and rebuild
        // have finished.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    /**
     * 修改指定tab的颜色
     */
    public final void updateTabColors(int newIndex) {
        //selection
        ((ImageView) tabViews.get(selectedIndex).getChildAt(0)).setBackgroundResource(tabItems.get(selectedIndex).getNormalIcon());
        ((TextView) tabViews.get(selectedIndex).getChildAt(2)).setTextColor(inactiveColor);

        //pending changes
        ((ImageView) tabViews.get(newIndex).getChildAt(0)).setBackgroundResource(tabItems.get(newIndex).getSelectedIcon());
        ((TextView) tabViews.get(newIndex).getChildAt(2)).setTextColor(activeColor);


        ((TextView) tabViews.get(selectedIndex).getChildAt(1)).setBackgroundResource(R.drawable.bg_green_normal);
        ((TextView) tabViews.get(newIndex).getChildAt(1)).setBackgroundResource(R.drawable.bg_green_selected);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with detach, so SwitchBottomTabEvent reaches the bar only while
        // it is in a window.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawTopLine) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setAntiAlias(true);
            linePaint.setColor(topLineColor);
            linePaint.setStrokeWidth(topLineWidth);
            // A horizontal line along the very top edge, with topLineWidth as its stroke width.
            canvas.drawLine(0, 0, getMeasuredWidth(), 0, linePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setBackgroundColor(backgroundColor);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        // The width is always forced to MATCH_PARENT. An EXACTLY height is kept; otherwise the
        // height becomes 60dp, capped by an AT_MOST height.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        if (heightMode == MeasureSpec.EXACTLY) {
            layoutParams.height = heightSize;
        } else {
            if (heightMode == MeasureSpec.AT_MOST) {
                // An AT_MOST limit of 120px with 60dp = 158px gives a height of 120.
                layoutParams.height = Math.min(dpToPx(context, 60), heightSize);
            } else {
                layoutParams.height =dpToPx(context, 60);
            }
        }
        setLayoutParams(layoutParams);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int centOffset = (getMeasuredWidth() - centreButtonSize) / 2;
        // Every size change discards the tab views and inflates them again, restyled for the
        // current selectedIndex.
        removeAllViews();

        requestLayoutDelayed();
        refreshTabs();

    }

    @Subscribe
    public void onSwitchTabEvent(SwitchBottomTabEvent event) {
        // Switching tabs by event takes the same path as a click, including the listener call and
        // tracking.
        selectTab(event.tabIndex);
    }

    public void setOnItemClickClickListener(OnTabSelectListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnTabSelectListener {
        /**
         * oldIndex is the previous selection and newIndex the tapped or requested tab. tabItem is
         * the item at newIndex.
         */
        void onTabSelected(int oldIndex, int newIndex, TabItem tabItem);
    }


}
