/*
 * Robolectric tests for the utilities in this package: photo picking and cropping through
 * PhotoCaptureUtil, PDF printing through PdfPrinter, CountdownManager's ticking, and OssManager's
 * client setup. Each test drives a real activity or the main looper, then checks what reached the
 * Android framework. Started intents are read back from the ShadowActivity and answered with
 * receiveResult. Print jobs are captured by the RecordingPrintManager shadow. Time is advanced
 * with ShadowLooper instead of real waiting.
 */
package app.download.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.provider.MediaStore;

import com.calvivik.m.utils.ConfigData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.base.ui.BaseActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UtilitiesTest.RecordingPrintManager.class)
public class UtilitiesTest {
    /** Keeps the print job that reaches the print framework. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * Static because Robolectric creates the shadow instance itself; the test reads the last
         * job from these fields, and a later print overwrites them.
         */
        static String jobName;
        static PrintDocumentAdapter adapter;

        /**
         * Takes the place of PrintManager.print and returns null where a PrintJob would be.
         */
        @Implementation
        protected Object print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            jobName = printJobName;
            adapter = documentAdapter;
            return null;
        }
    }

    @Test
    public void pickedAlbumPhotoIsCroppedAndComesBackAsPath() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        List<String> paths = new ArrayList<>();
        PhotoCaptureUtil util = new PhotoCaptureUtil(activity);
        // paths::add keeps every path the callback receives, so the single-entry list asserted at
        // the end also shows the callback ran exactly once.
        util.setCallback(paths::add);
        // Mode 0 takes the album route; the 300 by 300 size should reach the crop intent, and
        // outputX is checked below.
        util.selectPhoto(0, 300, 300);
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick the way a gallery does, with the chosen image's uri as the data.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("content://media/external/images/media/7", crop.getDataString());
        assertEquals(300, crop.getIntExtra("outputX", 0));
        // The stock crop writes to EXTRA_OUTPUT and answers with an intent that carries no uri.
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The path is that of the fixed file the crop wrote to, since the result intent carries
        // nothing.
        assertEquals(List.of(new File(ConfigData.PORTRAITPATH, "temp.jpg").getPath()), paths);
    }

    /**
     * Camera route (mode 1): the capture intent must carry an EXTRA_OUTPUT uri under the UriHelper
     * authority. A cancelled shot starts nothing further. An OK shot starts a crop on that same
     * uri, which resolves back to temp.jpg under PORTRAITPATH.
     */
    @Test
    public void cameraShotGoesToCropAndACancelledShotGoesNowhere() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The permission is held before selectPhoto, so the camera route runs without a permission
        // request in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PhotoCaptureUtil util = new PhotoCaptureUtil(activity);
        ShadowActivity shadow = shadowOf(activity);
        util.selectPhoto(1, 200, 200);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(UriHelper.AUTHORITY, output.getAuthority());
        // A cancel with a null intent, as a camera sends when the user backs out; the null check
        // that follows expects no crop to start.
        shadow.receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivityForResult());
        // A fresh capture, because the first request has already been answered.
        util.selectPhoto(1, 200, 200);
        // The camera's OK result carries no intent; the photo exists only in the EXTRA_OUTPUT
        // file.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(output, crop.getData());
        assertEquals(new File(ConfigData.PORTRAITPATH, "temp.jpg").getPath(), UriHelper.getPathFromUri(activity, output));
    }

    /**
     * Writes a small PDF to the cache dir, prints it, then drives the captured adapter by hand.
     * onLayout must name the document after the file. onWrite must report ALL_PAGES and copy the
     * file's bytes unchanged into the destination.
     */
    @Test
    public void pdfPrintsThroughTheAdapter() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File pdf = new File(activity.getCacheDir(), "policy.pdf");
        byte[] content = "%PDF-1.4 policy".getBytes();
        Files.write(pdf.toPath(), content);
        PdfPrinter.printDocument(activity, pdf.getPath(), "保单打印");
        assertEquals("保单打印", RecordingPrintManager.jobName);
        PrintDocumentAdapter adapter = RecordingPrintManager.adapter;
        // One-element arrays let the anonymous callbacks store results in locals that stay
        // effectively final.
        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        // Old attributes and extras are null, as on a first layout; the assert right after expects
        // the callback before onLayout returns.
        adapter.onLayout(null, new PrintAttributes.Builder().build(), new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo documentInfo, boolean changed) {
                        info[0] = documentInfo;
                    }
                }, null);
        assertEquals("policy.pdf", info[0].getName());
        File out = new File(activity.getCacheDir(), "spool.pdf");
        PageRange[][] written = new PageRange[1][];
        // The adapter closes its stream, and with it the descriptor.
        ParcelFileDescriptor destination = ParcelFileDescriptor.open(out,
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY);
        // onWrite must also finish before returning, since written[0] and the file are checked
        // straight after.
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, destination, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        written[0] = pages;
                    }
                });
        assertArrayEquals(new PageRange[]{PageRange.ALL_PAGES}, written[0]);
        assertArrayEquals(content, Files.readAllBytes(out.toPath()));
    }

    /**
     * Starts the countdown and runs 30 s of looper time, then checks it is still counting. It
     * starts again and runs 31 s more. By then the countdown must have finished, with enough
     * ticks, and the tick values must have fallen.
     */
    @Test
    public void countdownTicksEachSecondAndEnds() {
        CountdownManager manager = new CountdownManager();
        List<Long> ticks = new ArrayList<>();
        boolean[] finished = new boolean[1];
        manager.setTickListener(new CountdownManager.CountdownListener() {
            @Override
            public void onTick(long millis) {
                ticks.add(millis);
            }

            @Override
            public void onFinish() {
                finished[0] = true;
            }
        });
        manager.start();
        // Advances the main looper's clock by 30 s, running every callback scheduled in that span.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(manager.isCounting());
        int ticksSoFar = ticks.size();
        // A second start while counting neither restarts nor ends the countdown.
        manager.start();
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(finished[0]);
        assertFalse(manager.isCounting());
        // At one tick a second, 30 s gives about 30 ticks; 29 and 59 leave one tick of slack.
        // Finishing within 61 s in all, after already running for 30 s, shows the second start did
        // not begin a new count.
        assertTrue(ticksSoFar >= 29 && ticks.size() >= 59);
        // The last value is below the first, so onTick reports a value that falls over time.
        assertTrue(ticks.get(ticks.size() - 1) < ticks.get(0));
    }

    /**
     * getInstance must take the access key id and secret from the test app's manifest keys and
     * build a client from them.
     */
    @Test
    public void ossClientIsBuiltFromTheManifestKeys() {
        OssManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("oss-access-key-id", OssManager.accessKeyId);
        assertEquals("oss-access-key-secret", OssManager.accessKeySecret);
        assertTrue(OssManager.ossClient != null);
    }
}
