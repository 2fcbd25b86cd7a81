/*
 * Drives one recording session at a time through a process-wide singleton that combines a
 * permission check, two CountDownTimers and MP3RecorderApi. startRecording checks RECORD_AUDIO,
 * starts a one-second timer that tracks elapsed seconds and ends the take at the maximum time,
 * starts a 50 ms timer that polls volume, and then starts the MP3 capture. stopRecording, or
 * expiry of the one-second timer, stops everything and either reports the file or cancels and
 * deletes it when the take is too short. The isRecordingStart and isRecordingFinish flags make
 * stop and cancel do nothing once a session has ended, until the next start. The listener and
 * target path should be set before starting, because every callback goes through the single
 * listener field.
 */
package com.calvivik.m.proposal_v2.record;

import android.Manifest;
import android.os.CountDownTimer;

import com.calvivik.m.AppContext;
import com.calvivik.m.proposal_v2.utils.PermissionUtils;

import base.common.core.lib.util.AppLogger;

import java.io.File;
import java.io.FileNotFoundException;

public class RecordingWrapperMp3 {
    /**
     * Shared by every caller, so one listener, one parameter set and one pair of flags serve the
     * whole process.
     */
    private static RecordingWrapperMp3 INSTANCE;
    public static final String TIP_PERMISSION_REFUSED = "录音权限没开启";
    public static final String TIP_CANCEL = "录音已取消";
    public static final String TIP_TIME_TOO_SHORT = "说话时间太短";
    public static final String TIP_TIME_TOO_LONG = "说话时间超长";

    private RecordingCountDownTimer mRecordingTimer;
    private VolumeTimer mRecordingVolumeTimer;
    private OnRecordingListener mRecordingListener;
    private MP3RecorderApi mRecordingApi = new MP3RecorderApi();
    private RecordParameter mRecordingParam = new RecordParameter();
    private boolean isRecordingStart; //是否开始录
    private boolean isRecordingFinish; //录制是否完成, 给stop和cancel互斥用

    /**
     * Whole seconds elapsed, reset to 0 when a RecordingCountDownTimer is built, updated on each
     * tick and set to the maximum when the timer runs out.
     */
    private long mRecordingSeconds;

    public interface OnRecordingListener {
        void onCountDown(int length);

        void onRecordingFinish(String dir, String filename, long recordingTime);

        void onRecordingCancel();

        void onRecordingTip(String tip);

        void onRecordingStart();

        void onRecordingVolumeUpdate(int volume);

        void onPermissionUndefined();
    }


    private RecordingWrapperMp3() {
    }

    /**
     * Scales the real volume by a tenth of the maximum with integer division: max 1000 and real
     * 450 give 450 / 100 = 4.
     */
    private int getCalculatedVolume() {
        return mRecordingApi.getRealVolume() / (mRecordingApi.getMaxVolume() / 10);
    }

    /**
     * Lazily creates the instance, with a second check inside the lock so two racing threads do
     * not build two.
     */
    public static RecordingWrapperMp3 getRecorder() {
        if (null == INSTANCE) {
            synchronized (RecordingWrapperMp3.class) {
                if (null == INSTANCE) {
                    INSTANCE = new RecordingWrapperMp3();
                }
            }
        }
        return INSTANCE;
    }

    private void handleRecordingFinish() {
        // Uses <=, so elapsed time equal to the minimum is rejected. The tip goes out only when a
        // listener is set; the recording is cancelled either way.
        if (mRecordingSeconds <= mRecordingParam.getmMinRecordingTime()) {
            if (null != mRecordingListener) {
                mRecordingListener.onRecordingTip(TIP_TIME_TOO_SHORT);
            }
            cancelRecording();
        } else {
            // Setting isRecordingFinish makes a later cancel a no-op, so the finished file is not
            // deleted.
            isRecordingFinish = true;
            isRecordingStart = false;

            if (null != mRecordingListener) {
                mRecordingListener.onRecordingFinish(
                        mRecordingParam.getmRecordingTargetDir(),
                        mRecordingParam.getmRecordingTargetFileName(),
                        mRecordingSeconds
                );
            }
        }
    }

    /**
     * 状态保护
     *      如果录音已经完成一次录制, 停止和取消操作无效
     */
    public void cancelRecording() {
        if (isRecordingFinish) {
            return;
        }
        // The timers are cancelled before the recorder is dropped, so no volume tick reads from a
        // recorder that is gone.
        if (null != mRecordingTimer) {
            mRecordingTimer.cancel();
            mRecordingTimer = null;
        }
        if (null != mRecordingVolumeTimer) {
            mRecordingVolumeTimer.cancel();
            mRecordingVolumeTimer = null;
        }
        mRecordingApi.stopMP3Recorder();

        // Deletes the path in the current parameters, so changing the target after start makes
        // cancel delete the new path.
        deleteRecordingTargetFile();

        isRecordingFinish = true;
        isRecordingStart = false;
        if (null != mRecordingListener) {
            mRecordingListener.onRecordingCancel();
        }
    }

    public boolean checkRecordPermission() {
        boolean result = PermissionUtils.isPermissionGranted(AppContext.getInstance().getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        // On denial the listener gets onPermissionUndefined, and the caller only sees false.
        if (!result) {
            if (null != mRecordingListener) {
                mRecordingListener.onPermissionUndefined();
            }
        }
        return result;
    }

    public void deleteRecordingTargetFile() {
        File recordingTaget = new File(
                mRecordingParam.getmRecordingTargetDir(),
                mRecordingParam.getmRecordingTargetFileName()
        );
        recordingTaget.delete();
    }

    public void setRecordingListener(OnRecordingListener recordingListener) {
        this.mRecordingListener = recordingListener;
    }

    /**
     * The maximum takes effect only when startRecording builds the timers. The minimum and the
     * countdown are read at finish and on every tick, so changes to them apply to a recording
     * already running.
     */
    public void setRecordingRule(int maxTime, int minTime, int countDownLength) {
        mRecordingParam.setmMaxRecordingTime(maxTime);
        mRecordingParam.setmMinRecordingTime(minTime);
        mRecordingParam.setmReordingCountDown(countDownLength);
    }

    public void setRecordingTarget(String dir, String fileName) {
        mRecordingParam.setmRecordingTargetDir(dir);
        mRecordingParam.setmRecordingTargetFileName(fileName);
    }

    public void startRecording() throws FileNotFoundException {
        if (!checkRecordPermission()) {
            return;
        }
        // Timers from an earlier session are cancelled so their ticks or onFinish cannot end this
        // one.
        if (null != mRecordingTimer) {
            mRecordingTimer.cancel();
            mRecordingTimer = null;
        }
        if (null != mRecordingVolumeTimer) {
            mRecordingVolumeTimer.cancel();
            mRecordingVolumeTimer = null;
        }

        // Default values give a 120000 ms timer with 1000 ms ticks and a volume timer with 50 ms
        // ticks over the same span.
        mRecordingTimer = new RecordingCountDownTimer(mRecordingParam.getmMaxRecordingTime() * 1000, 1000);
        mRecordingTimer.start();
        mRecordingVolumeTimer = new VolumeTimer(mRecordingParam.getmMaxRecordingTime() * 1000, 50);
        mRecordingVolumeTimer.start();
        try {
            // The flags are set before capture starts so that cancelRecording, which returns once
            // finished, really runs on the failure paths below.
            isRecordingStart = true;
            isRecordingFinish = false;
            mRecordingApi.startMP3Recorder(
                    mRecordingParam.getmRecordingTargetDir(),
                    mRecordingParam.getmRecordingTargetFileName()
            );

            if (null != mRecordingListener) {
                mRecordingListener.onRecordingStart();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            cancelRecording();

            if (null != mRecordingListener) {
                mRecordingListener.onPermissionUndefined();
            }
        } catch (FileNotFoundException e) {
            // The timers already run: stop them before the caller hears of the failure.
            cancelRecording();
            throw e;
        }
    }

    public void stopRecording() {
        // Returns unless a session has started and not yet finished, so a second stop, or a stop
        // after cancel, does nothing.
        if (!isRecordingStart) {
            return;
        }
        if (isRecordingFinish) {
            return;
        }
        if (null != mRecordingTimer) {
            mRecordingTimer.cancel();
            mRecordingTimer = null;
        }
        if (null != mRecordingVolumeTimer) {
            mRecordingVolumeTimer.cancel();
            mRecordingVolumeTimer = null;
        }
        mRecordingApi.stopMP3Recorder();

        // 创建成音频文件之后再给用户提示
        handleRecordingFinish();
    }


    /**
     * Inner class: it writes the outer mRecordingSeconds and ends the session through
     * stopRecording.
     */
    public class RecordingCountDownTimer extends CountDownTimer {

        public RecordingCountDownTimer(long millisInFuture, long countDownInterval) { //构造方法
            super(millisInFuture, countDownInterval);
            mRecordingSeconds = 0;
        }

        @Override
        public void onTick(long millisUntilFinished) { //过程
            // With a 120-second maximum and 95000 ms remaining, elapsed time is 120 - 95 = 25
            // seconds.
            mRecordingSeconds = mRecordingParam.getmMaxRecordingTime() - (millisUntilFinished / 1000);
            AppLogger.log("->录音时间： " + mRecordingSeconds);
            // With a countdown of 10, a tick at 9000 ms remaining reports 9.
            if (millisUntilFinished <= mRecordingParam.getmReordingCountDown() * 1000) {
                if (null != mRecordingListener) {
                    mRecordingListener.onCountDown((int) (millisUntilFinished / 1000));
                }
            }
        }

        @Override
        public void onFinish() {        //计时完毕时触发
            // The full maximum is recorded, e.g. 120, so handleRecordingFinish reports the whole
            // length.
            mRecordingSeconds = mRecordingParam.getmMaxRecordingTime();
            stopRecording();
        }
    }

    /**
     * Volume is polled only while a listener is set. Expiry needs no action because the one-second
     * timer of equal length ends the session.
     */
    public class VolumeTimer extends CountDownTimer {

        public VolumeTimer(long millisInFuture, long countDownInterval) { //构造方法
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) { //过程
            if (null != mRecordingListener) {
                int volume = getCalculatedVolume();
                mRecordingListener.onRecordingVolumeUpdate(volume);
            }
        }

        @Override
        public void onFinish() {        //计时完毕时触发

        }
    }
}
