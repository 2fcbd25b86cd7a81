/*
 * Holds the settings for one recording: where the MP3 goes and three time limits in seconds, which
 * the recording wrapper multiplies by 1000 for its timers. Values start from the constants and
 * Constant paths and are stored as given, with no range checks.
 */
package com.calvivik.m.proposal_v2.record;

import com.calvivik.m.proposal_v2.base.Constant;

/**
 * 录音设置参数
 *      1  录音时间范围
 *      2  录音数据保存位置
 *      3  录音数据文件名称
 *      4   倒数时间长度
 */
public class RecordParameter {
    //  最大录音时长
    public static final int MAX_RECORDING_TIME = 120;

    //  最小录音时长
    public static final int MIN_RECORDING_TIME = 1;

    //  录音进度提示时间
    public static final int COUNT_DOWN_LENGTH = 10;

    //  文件输出目录
    private String mRecordingTargetDir = Constant.outputTapDir;
    // 文件输出名称
    private String mRecordingTargetFileName = Constant.outputTapFileName;

    // 最大录音时长
    private int mMaxRecordingTime = MAX_RECORDING_TIME;

    //  最小录音时长
    private int mMinRecordingTime = MIN_RECORDING_TIME;

    // 录音倒数时间
    private int mReordingCountDown = COUNT_DOWN_LENGTH;

    /**
     * Read when the timers are built and on every tick: the default 120 gives a 120000 ms limit.
     */
    public int getmMaxRecordingTime() {
        return mMaxRecordingTime;
    }

    /**
     * Elapsed seconds must exceed this value to keep a take, so with the default 1, one second is
     * rejected and two pass.
     */
    public int getmMinRecordingTime() {
        return mMinRecordingTime;
    }

    public String getmRecordingTargetDir() {
        return mRecordingTargetDir;
    }

    public String getmRecordingTargetFileName() {
        return mRecordingTargetFileName;
    }

    /**
     * The countdown callback fires on ticks with at most this many seconds left, e.g. the last 10
     * of 120 by default.
     */
    public int getmReordingCountDown() {
        return mReordingCountDown;
    }

    public void setmMaxRecordingTime(int mMaxRecordingTime) {
        this.mMaxRecordingTime = mMaxRecordingTime;
    }

    public void setmMinRecordingTime(int mMinRecordingTime) {
        this.mMinRecordingTime = mMinRecordingTime;
    }

    public void setmRecordingTargetDir(String mRecordingTargetDir) {
        this.mRecordingTargetDir = mRecordingTargetDir;
    }

    public void setmRecordingTargetFileName(String mRecordingTargetFileName) {
        this.mRecordingTargetFileName = mRecordingTargetFileName;
    }

    public void setmReordingCountDown(int mReordingCountDown) {
        this.mReordingCountDown = mReordingCountDown;
    }
}
