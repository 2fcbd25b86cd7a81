package com.calvivik.m.activity;

import static org.junit.Assert.assertTrue;

import com.chenganda.cms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HowToBindActivityTest {
    @Test
    public void knownButtonClosesHelp() {
        HowToBindActivity help = Robolectric.buildActivity(HowToBindActivity.class).setup().get();
        help.findViewById(R.id.txt_kown).performClick();
        // Runs ButterKnife's posted re-enable, so that later clicks in this run are not dropped.
        ShadowLooper.idleMainLooper();
        assertTrue(help.isFinishing());
    }
}
