package com.calvivik.m.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.calvivik.m.TestBackend;
import com.calvivik.m.commons.widgets.view.EBTDialog;
import com.chenganda.cms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void consentThenFirstLaunchOpensIntro() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        EBTDialog dialog = (EBTDialog) index.getSupportFragmentManager().findFragmentByTag("IndexActivity");
        TextView message = dialog.getView().findViewById(R.id.txt_message);
        assertTrue(message.getText().toString().contains("《隐私政策》"));
        dialog.getView().findViewById(R.id.dialog_left).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(IndexViewPagerActivity.class.getName(), next.getComponent().getClassName());
    }
}
