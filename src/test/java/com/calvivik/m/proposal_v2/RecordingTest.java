/*
 * Drives RecordingWrapperMp3 and the lower-level MP3RecorderApi, idling the main looper to let
 * recording time pass. setUp grants the record permission and sets the rule, the target file and a
 * listener that turns each callback into a string in events, so tests can compare the exact order
 * of callbacks. The tests cover a tape below the minimum, the maximum with its countdown, a second
 * start on the raw API, a denied permission, and a target that cannot be written.
 */
package com.calvivik.m.proposal_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.calvivik.m.proposal_v2.record.MP3RecorderApi;
import com.calvivik.m.proposal_v2.record.RecordingWrapperMp3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    private final List<String> events = new ArrayList<>();
    private final RecordingWrapperMp3 recorder = RecordingWrapperMp3.getRecorder();
    private File dir;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        dir = new File(app.getCacheDir(), "record");
        // As these tests use the three values, 120 is the maximum length in seconds, 1 the minimum
        // (a 0.8 s tape is refused), and 10 the second at which the countdown starts.
        recorder.setRecordingRule(120, 1, 10);
        recorder.setRecordingTarget(dir.getPath(), "tape.mp3");
        recorder.setRecordingListener(new RecordingWrapperMp3.OnRecordingListener() {
            public void onCountDown(int length) { events.add("countdown " + length); }
            public void onRecordingFinish(String dir, String filename, long recordingTime) { events.add("finish " + filename + " " + recordingTime); }
            public void onRecordingCancel() { events.add("cancel"); }
            public void onRecordingTip(String tip) { events.add(tip); }
            public void onRecordingStart() { events.add("start"); }
            // Volume updates are not recorded, so events holds only the callbacks whose order the
            // tests check.
            public void onRecordingVolumeUpdate(int volume) { }
            public void onPermissionUndefined() { events.add("no permission"); }
        });
    }

    @Test
    public void aTapeShorterThanTheMinimumIsRefusedAndANormalOneIsWritten() throws Exception {
        recorder.startRecording();
        // 800 ms is under the 1 s minimum, so stopping yields the too-short tip followed by a
        // cancel, and no file is left behind.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        recorder.stopRecording();
        assertEquals(List.of("start", RecordingWrapperMp3.TIP_TIME_TOO_SHORT, "cancel"), events);
        assertFalse(new File(dir, "tape.mp3").exists());

        events.clear();
        recorder.startRecording();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        recorder.stopRecording();
        // A 5 s tape is reported as finished with a recording time of 5.
        assertEquals(List.of("start", "finish tape.mp3 5"), events);
        // 5 s of 26 ms frames of 417 bytes
        assertEquals(191 * 417, new File(dir, "tape.mp3").length());
    }

    @Test
    public void theMaximumStopsTheTapeAfterCountingDownItsLastSeconds() throws Exception {
        recorder.setRecordingRule(12, 1, 10);
        recorder.startRecording();
        // 13 s runs past the 12 s maximum, so the recorder stops on its own without any call to
        // stopRecording.
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
        assertEquals("start", events.get(0));
        // The countdown goes from 10 down to 1, just before the finish callback.
        assertEquals("countdown 10", events.get(1));
        assertEquals("countdown 1", events.get(events.size() - 2));
        assertEquals("finish tape.mp3 12", events.get(events.size() - 1));
        assertTrue(new File(dir, "tape.mp3").length() > 0);
    }

    @Test
    public void aSecondStartFinishesTheTapeStillRunning() throws Exception {
        MP3RecorderApi api = new MP3RecorderApi();
        api.startMP3Recorder(dir.getPath(), "first.mp3");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Starting a second file while the first is still running finishes the first file, so it
        // already has its full length at this point.
        api.startMP3Recorder(dir.getPath(), "second.mp3");
        // 2 s of 26 ms frames of 417 bytes, written and closed
        assertEquals(77 * 417, new File(dir, "first.mp3").length());
        // The second recording is stopped so that it does not keep running after the test.
        api.stopMP3Recorder();
    }

    @Test
    public void withoutThePermissionNothingIsRecorded() throws Exception {
        // With the permission denied, onPermissionUndefined is the only callback, and no start is
        // reported.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        recorder.startRecording();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(List.of("no permission"), events);
    }

    @Test
    public void aTargetThatCannotBeWrittenStopsTheTimers() throws Exception {
        File notADir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plain-file");
        // A plain file sitting at the directory's path makes the target impossible to write.
        notADir.createNewFile();
        recorder.setRecordingTarget(notADir.getPath(), "tape.mp3");
        try {
            recorder.startRecording();
        } catch (FileNotFoundException expected) {
            events.add("not found");
        }
        // left running, the timers would report a finished 120 s tape that was never written
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        // The cancel callback comes before the exception reaches the caller, and the timers raise
        // nothing more over the 121 s that follow.
        assertEquals(List.of("cancel", "not found"), events);
    }
}
