/*
 * One Robolectric test walks the app as a user would: from the launcher intent, through the
 * consent dialog, the intro pages and login, to the screen after login. It prints each screen's
 * visible texts to standard out. It moves between screens by idling the main looper, reading the
 * intent the current activity started from its shadow, and building that activity from the same
 * intent. Login waits on the network through Await. If login is refused, the walk stops early and
 * prints the error.
 */
package com.calvivik.m;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvivik.m.activity.IndexViewPagerActivity;
import com.calvivik.m.activity.LoginActivity;
import com.chenganda.cms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): launches the app from its manifest's launcher intent, with the
 * backend stand-in on this machine, and prints what each screen shows as a user goes through the
 * consent, the intro, login (agent01) and home.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        // Starting the backend sets app.base.url and reinitialises ApiManager, so every request
        // below goes to it.
        System.out.println("backend stand-in at " + TestBackend.start().baseUrl());
        Intent launcher = AppContext.getContext().getPackageManager().getLaunchIntentForPackage("com.chenganda.cms");
        Activity screen = start(launcher);
        // The consent dialog is taken as the launch activity's first support fragment; the cast
        // throws if the launcher is not a FragmentActivity.
        DialogFragment consent = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        print(screen, "consent dialog", consent.getView());
        // dialog_left is the accept button, logged as 同意.
        consent.getView().findViewById(R.id.dialog_left).performClick();
        System.out.println("> tap 同意");
        screen = next(screen);
        print(screen, "screen", screen.getWindow().getDecorView());
        IndexViewPagerActivity intro = (IndexViewPagerActivity) screen;
        // Jumps straight to the last intro page; idling lets the pager lay out that page before it
        // is printed.
        intro.pager.setCurrentItem(IndexViewPagerActivity.PAGES.length - 1);
        ShadowLooper.idleMainLooper();
        print(screen, "last intro page", intro.pager.getChildAt(intro.pager.getChildCount() - 1));
        intro.openLogin();
        System.out.println("> tap 立即体验");
        LoginActivity login = (LoginActivity) next(screen);
        login.account.setText("agent01");
        login.password.setText("pass1234");
        print(login, "screen", login.getWindow().getDecorView());
        login.findViewById(R.id.btn_login).performClick();
        System.out.println("> tap 登录");
        // Either outcome ends the wait: success finishes the login screen, and refusal fills the
        // error text.
        Await.until(() -> login.isFinishing() || login.error.getText().length() > 0);
        if (!login.error.getText().toString().isEmpty()) {
            System.out.println("login refused: " + login.error.getText());
            return;
        }
        screen = next(login);
        print(screen, "screen", screen.getWindow().getDecorView());
    }

    /**
     * Loads the class the intent names by reflection, because Robolectric builds activities from a
     * class. setup() takes the activity to resumed. The idle then runs the work it posted.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Idles first so that a posted startActivity has happened; a null next intent would throw
     * inside start.
     */
    private static Activity next(Activity from) throws ClassNotFoundException {
        ShadowLooper.idleMainLooper();
        return start(Shadows.shadowOf(from).getNextStartedActivity());
    }

    /**
     * Prints a header, the title if it is non-empty, then the visible texts under root. For a
     * whole window it also adds the texts of any DialogFragment with a view, since those views sit
     * in their own dialog windows outside the decor view.
     */
    private static void print(Activity activity, String what, View root) {
        System.out.println("== " + activity.getClass().getSimpleName() + " " + what + " ==");
        if (activity.getTitle() != null && activity.getTitle().length() > 0) {
            System.out.println("[title] " + activity.getTitle());
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        if (activity instanceof FragmentActivity && root == activity.getWindow().getDecorView()) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f.getView() != null) collect(f.getView(), texts);
            }
        }
        for (String t : texts) System.out.println(t);
    }

    /**
     * Depth-first in child order, and a view that is not VISIBLE hides its whole subtree. An empty
     * TextView with hint X contributes (X); one with neither text nor hint adds nothing.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().toString();
            if (text.isEmpty() && tv.getHint() != null) text = "(" + tv.getHint() + ")";
            if (!text.isEmpty()) out.add(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
