/*
 * Builds the intro in code as a ViewPager with one plain TextView page per PAGES entry, each
 * coloured by COLORS at the same index. The adapter creates pages on demand and removes them when
 * the pager drops them. Only the last page responds to a tap, which opens login and ends this
 * activity.
 */
package com.calvivik.m.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * First-launch intro: three pages to swipe through; the last one's tap opens login.
 */
public class IndexViewPagerActivity extends FragmentActivity {
    public static final String[] PAGES = {"客户管理，轻松掌握", "产品百科，一查即知", "计划书，随时随地"};
    /**
     * Indexed by page position, so it needs at least as many entries as PAGES.
     */
    private static final int[] COLORS = {0xFF1AAD19, 0xFF5A91FF, 0xFFFF8C00};
    public ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager(this);
        // A view built in code has no id until one is set. Giving the pager one lets it save and
        // restore its state, such as the current page.
        pager.setId(android.R.id.list);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The key object returned by instantiateItem is the page view itself, so identity
                // is the match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(IndexViewPagerActivity.this);
                // With three pages, only position 2 counts as last; it gets the extra prompt line
                // and the tap listener.
                boolean last = position == PAGES.length - 1;
                page.setText(last ? PAGES[position] + "\n\n立即体验" : PAGES[position]);
                page.setTextColor(Color.WHITE);
                page.setTextSize(22);
                page.setGravity(Gravity.CENTER);
                page.setBackgroundColor(COLORS[position]);
                if (last) {
                    page.setOnClickListener(v -> openLogin());
                }
                // The adapter must add the page to the container itself; the pager only keeps the
                // returned object.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
    }

    public void openLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes the intro from the back stack, so pressing back in login does not
        // return here.
        finish();
    }
}
