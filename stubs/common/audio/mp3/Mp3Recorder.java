package common.audio.mp3;

import android.os.SystemClock;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the MP3 recorder (a device: the microphone with its LAME encoder over JNI, which
 * can't be had here). It records silence: start() opens the target file, stop() writes one silent
 * MPEG-1 Layer III frame (128 kbit/s, 44.1 kHz, mono) for each 26 ms of the time that passed, so
 * the file is a playable MP3 as long as the recording. The silent microphone's volume is 0.
 */
public class Mp3Recorder {
    private static final int MAX_VOLUME = 2000;
    private static final int FRAME_BYTES = 417;
    private static final double FRAME_MILLIS = 1152 * 1000.0 / 44100;

    private final File target;
    private FileOutputStream output;
    private long startMillis;

    public Mp3Recorder(File target) {
        this.target = target;
    }

    public void start() throws FileNotFoundException {
        output = new FileOutputStream(target);
        startMillis = SystemClock.uptimeMillis();
    }

    public void stop() {
        byte[] frame = new byte[FRAME_BYTES];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0xC4;
        long frames = Math.round((SystemClock.uptimeMillis() - startMillis) / FRAME_MILLIS);
        try {
            for (long index = 0; index < frames; index++) {
                output.write(frame);
            }
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        output = null;
    }

    public boolean isRecording() {
        return output != null;
    }

    public int getMaxVolume() {
        return MAX_VOLUME;
    }

    public int getRealVolume() {
        return 0;
    }

    public int getVolume() {
        return getRealVolume() * 100 / MAX_VOLUME;
    }
}
