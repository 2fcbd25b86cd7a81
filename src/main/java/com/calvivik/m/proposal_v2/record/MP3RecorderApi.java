/*
 * Thin wrapper around one Mp3Recorder that records MP3 audio to a file and reads volume levels
 * from it. startMP3Recorder prepares a fresh empty target file, then builds and starts a new
 * recorder on it. stopMP3Recorder stops and drops the recorder. The volume and state getters
 * dereference mRecorder, so they need a recorder created by startMP3Recorder and not yet dropped
 * by a stop.
 */
package com.calvivik.m.proposal_v2.record;

import common.audio.mp3.Mp3Recorder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class MP3RecorderApi {
    /**
     * Null until the first start; reset to null only by a stop that finds it still recording.
     */
    private Mp3Recorder mRecorder;

    /**
     * 获取理论上设备可以录制的最大音量
     */
    public int getMaxVolume() {
        return mRecorder.getMaxVolume();
    }

    /**
     * 获取真实的音量值
     */
    public int getRealVolume() {
        return mRecorder.getRealVolume();
    }

    /**
     * Creates the directory when absent and replaces any existing file with a new empty one. An
     * IOException is only printed, and the File is returned whether or not creation worked.
     */
    public File getRecorderTarget(String dir, String fileName) {
        File recordFile = new File(dir);
        if (!recordFile.exists()) {
            recordFile.mkdirs();
        }
        File myRecAudioFile = new File(dir, fileName);
        if (myRecAudioFile.exists()) {
            myRecAudioFile.delete();
        }
        try {
            myRecAudioFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return myRecAudioFile;
    }

    /**
     * 获取音量值
     */
    public int getVolume() {
        return mRecorder.getVolume();
    }

    /**
     * 录音状态
     */
    public boolean isRecording() {
        return mRecorder.isRecording();
    }

    /**
     * 开始录音
     * A recording still running is stopped first, so its capture and file are closed.
     */
    public void startMP3Recorder(String dir, String fileName) throws FileNotFoundException {
        stopMP3Recorder();
        File recorderTarget = getRecorderTarget(dir, fileName);
        mRecorder = new Mp3Recorder(recorderTarget);
        mRecorder.start();
    }

    /**
     * 停止录音, 释放录音实例
     */
    public void stopMP3Recorder() {
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.stop();
            mRecorder = null;
        }
    }
}
