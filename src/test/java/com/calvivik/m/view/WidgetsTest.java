/*
 * Checks several custom views on a BaseActivity: the age AgeSeekBar reports for a progress,
 * BannerViewPager's swipe switch, BottomBar's height under different measure specs, the content
 * wrapping and one-time load of BaseLazySwipeRefreshFragment, and the texts and click of
 * VersionTitleView. layOut gives a view a real size, and drag sends it a press, five moves and a
 * lift, so the views react as they would to a finger.
 */
package com.calvivik.m.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calvivik.m.commons.buscomponent.listview.pulltorefresh.PullToRefreshView;
import com.calvivik.m.commons.widgets.view.banner.view.BannerViewPager;
import com.calvivik.m.customer.fragment.BaseLazySwipeRefreshFragment;
import com.calvivik.m.data.entity.ResVersionLogList;
import com.calvivik.m.version.VersionTitleView;
import com.chenganda.cms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import app.core.base.ui.BaseActivity;
import app.main.core.ui.list.base.BaseItemView;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

    /**
     * A minimal page that counts onLazyLoad calls. layout_permission supplies content containing
     * txt_message, which the test uses to find where the content was placed.
     */
    public static class LazyPage extends BaseLazySwipeRefreshFragment {
        int loads;

        @Override
        public void onPullRefresh(PullToRefreshView currentView) {
        }

        @Override
        public int getLayoutResId() {
            return R.layout.layout_permission;
        }

        @Override
        public void initContentView(View contentView, Bundle savedInstanceState) {
        }

        @Override
        public void onLazyLoad() {
            loads++;
        }
    }

    private static void layOut(View view, int width, int heightSpec) {
        // The width is fixed exactly while the height comes from the given spec; layout then uses
        // the measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, width, view.getMeasuredHeight());
    }

    /** Presses at fromX, moves to toX in steps, and lifts there. */
    private static void drag(View view, float fromX, float toX) {
        // Every event shares the same down time and a y of 60. The moves come 10 ms apart and the
        // lift at 60 ms, each step covering one fifth of the distance.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 60, 0));
        for (int step = 1; step <= 5; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 5, 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, toX, 60, 0));
    }

    @Test
    public void ageBarReportsTheAgeForAProgress() {
        AgeSeekBar bar = new AgeSeekBar(activity, null);
        bar.setThumbDrawable(R.drawable.bottom4add);
        // The assertions show the age as 18 plus the progress, held at 78 (18 + 60): 10 gives 28,
        // 30 gives 48, and 70 gives 78 instead of 88.
        bar.setAgeRange(60, 18);
        // A progress set before the first layout puts the thumb there once laid out.
        bar.setProgress(30);
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(bar);
        layOut(parent, 600, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Progress 30 out of the 60 span is half the 600 px width, so the thumb's centre is at
        // 300.
        assertEquals(300, bar.thumbRect.centerX());
        List<Integer> reported = new ArrayList<>();
        bar.setOnProgressChangedLisnter(reported::add);
        // A tap in the middle of the track puts the thumb's centre there.
        drag(bar, 300, 300);
        assertEquals(List.of(30), reported);
        assertEquals(48, bar.getSelectedAge());
        // Dragging past the end stops the thumb at the oldest age.
        drag(bar, 300, 900);
        assertEquals(78, bar.getSelectedAge());
        bar.setProgress(70);
        assertEquals(78, bar.getSelectedAge());
        bar.setProgress(10);
        assertEquals(28, bar.getSelectedAge());
    }

    @Test
    public void bannerPagerStopsSwipingWhenTold() {
        BannerViewPager pager = new BannerViewPager(activity, null);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
        });
        // The pager makes its pages only once it is in a window.
        activity.setContentView(pager);
        // Idling lets the layout pass run, so the pager's width is non-zero before the drag
        // distances are worked out from it.
        ShadowLooper.idleMainLooper();
        int width = pager.getWidth();
        pager.setScrollable(false);
        // A right-to-left drag across 60% of the width would turn to page 1; with scrolling
        // switched off, the pager stays on page 0.
        drag(pager, width * 0.8f, width * 0.2f);
        assertEquals(0, pager.getCurrentItem());
        pager.setScrollable(true);
        drag(pager, width * 0.8f, width * 0.2f);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void bottomBarKeepsItsHeightWithinAnAtMostBound() {
        BottomBar bar = new BottomBar(activity, null);
        FrameLayout parent = new FrameLayout(activity);
        // Adding the bar to a FrameLayout gives it layout params, which its measure pass writes
        // the height into.
        parent.addView(bar);
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.AT_MOST));
        // Under an AT_MOST bound of 40 the height is 40; with an UNSPECIFIED spec it becomes 60 dp
        // converted through dpToPx.
        assertEquals(40, bar.getLayoutParams().height);
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(BottomBar.dpToPx(activity, 60), bar.getLayoutParams().height);
    }

    @Test
    public void lazyPageWrapsItsContentAndLoadsOnceWhenFirstShown() {
        LazyPage page = new LazyPage();
        // The page starts out invisible, so attaching it must not trigger a load.
        page.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The inflated content ends up inside refreshLayout, as the parent of txt_message shows.
        assertSame(page.refreshLayout, page.getView().findViewById(R.id.txt_message).getParent());
        assertEquals(0, page.loads);
        page.setUserVisibleHint(true);
        page.setUserVisibleHint(false);
        // After becoming visible twice, the page has still loaded only once.
        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);
    }

    @Test
    public void versionRowShowsTheReleaseAndHandsItOnWhenTapped() {
        VersionTitleView row = new VersionTitleView(activity);
        ResVersionLogList log = new ResVersionLogList();
        log.setVersionId("3.2.0");
        // GregorianCalendar counts months from zero, so the month argument here is one less than
        // the month shown in the formatted date.
        log.setReleaseDate(new GregorianCalendar(2019, 4, 20, 12, 0).getTimeInMillis());
        row.update(log);
        // The title wraps the version id in fixed text before and after it.
        assertEquals("经代展业家3.2.0主要更新", row.tvVersionTitle.getText().toString());
        assertEquals("2019-05-20", row.tvReleaseDate.getText().toString());
        List<Object> tapped = new ArrayList<>();
        row.setOnClickViewListener(new BaseItemView.OnClickViewListener() {
            @Override
            public void onItemClick(View v, Object... args) {
                // The first argument handed to the listener is expected to be the log passed to
                // update.
                tapped.add(args[0]);
            }
        });
        // The click goes to llVersionContent and not to the row itself.
        row.llVersionContent.performClick();
        assertEquals(List.of(log), tapped);
    }
}
