/*
 * Robolectric tests for `RetroFileDownloader` against the fake backend started in `setUp`.
 * `download` passes a listener that turns either callback into a string in `result`, then waits
 * until it is set. A test compares one string that covers both success (with the written path) and
 * failure (with its code).
 */
package com.calvivik.m.proposal_v2;

import com.calvivik.m.Await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.calvivik.m.TestBackend;
import com.calvivik.m.proposal_v2.dao.RetroFileDownloader;
import com.calvivik.m.proposal_v2.dao.file.OnDownloadListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Starts null in each new test instance; `download` waits for a listener callback to set it.
     */
    private String result;

    @Before
    public void setUp() {
        TestBackend.start();
    }

    private String download(String url, File target) throws InterruptedException {
        RetroFileDownloader.getDownloader().download(url, target.getPath(), new OnDownloadListener() {
            public void onResponse(String url, String target) { result = "written " + target; }
            public void onFailure(int code, String msg) { result = "failed " + code; }
        });
        // The download completes through its callback, so this waits until one of the two
        // callbacks has run.
        Await.until(() -> result != null);
        return result;
    }

    @Test
    public void aDownloadWritesItsFileAtTheTarget() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "docs/proposal-1.html");
        // A full URL is written to the requested path under the cache dir, and success reports
        // that path.
        assertEquals("written " + target.getPath(), download("https://files.example/files/proposal-1.html", target));
        assertEquals("<html><body>计划书 1</body></html>", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aMissingFileFailsAndLeavesNoFile() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "docs/missing.pdf");
        // This relative URL fails with code -1, and no file is left at the target.
        assertEquals("failed -1", download("files/missing.pdf", target));
        assertFalse(target.exists());
    }
}
