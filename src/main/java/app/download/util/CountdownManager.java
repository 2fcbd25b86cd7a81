/*
 * Runs a process-wide 60-second countdown with one-second ticks, shared through a lazily created
 * singleton. The single registered tick listener gets each tick and the finish. A start call made
 * while ticks are arriving does not restart the timer; it notifies the finish listener instead.
 */
package app.download.util;

import android.os.CountDownTimer;

import java.util.HashMap;

public class CountdownManager {
    public static CountdownManager instance;
    public TickTimer timer;

    public CountdownListener tickListener;
    public OnCountFinishedListener finishListener;

    public boolean counting = false;

    public interface OnCountFinishedListener {
        void onFinished();
    }

    public interface CountdownListener {
        void onTick(long millis);

        void onFinish();
    }

    public CountdownManager() {
        new HashMap<String, CountDownTimer>();
    }

    /**
     * Double-checked creation under the class lock, so the first caller creates the instance that
     * later calls share.
     */
    public static CountdownManager getInstance() {
        if (instance == null) {
            synchronized (CountdownManager.class) {
                if (instance == null) {
                    instance = new CountdownManager();
                }
            }
        }
        return instance;
    }

    public boolean isCounting() {
        return counting;
    }

    public void setTickListener(CountdownListener listener) {
        tickListener = listener;
    }

    /**
     * The timer is created once and reused, so each start gives about 60 ticks (60000 ms at 1000
     * ms intervals).
     */
    public void start() {
        if (isCounting()) {
            if (finishListener != null)
                finishListener.onFinished();
            return;
        }
        if (timer == null) {
            timer = new TickTimer(60000, 1000);
        }
        timer.start();
    }


    public class TickTimer extends CountDownTimer {
        public TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            counting = false;
            if (tickListener != null)
                tickListener.onFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // counting becomes true only when a tick is delivered and becomes false again in
            // onFinish, so it tracks ticks seen rather than the start call itself.
            counting = true;
            if (tickListener != null)
                tickListener.onTick(millisUntilFinished);
        }
    }
}
