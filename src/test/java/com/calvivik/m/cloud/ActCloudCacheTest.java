/*
 * Follows a cached file from download to deletion: DownLoader fetches files from the test backend,
 * the shared DownloadManager is searched by the hash code of each URL, and ActCloudCache lists
 * finished and failed downloads on two fragment pages with an edit mode for deleting rows. setUp
 * starts a backend and removes every download the manager still holds, so each test starts with
 * both lists empty. The helpers build a file bean, wait for a download to end and read row text
 * from a page's adapter.
 */
package com.calvivik.m.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.calvivik.m.Await;
import com.calvivik.m.TestBackend;
import com.calvivik.m.cloud.bean.MyBusinessInfo;
import com.calvivik.m.cloud.db.DBController;
import com.calvivik.m.cloud.downloader.DownloadService;
import com.calvivik.m.cloud.downloader.callback.DownloadManager;
import com.calvivik.m.cloud.downloader.domain.DownloadInfo;
import com.calvivik.m.utils.ConfigData;
import com.chenganda.cms.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import common.lib.base.core.AppConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActCloudCacheTest {
    private Backend backend;
    private DownLoader downLoader;
    private DownloadManager manager;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        downLoader = new DownLoader(RuntimeEnvironment.getApplication());
        manager = DownloadService.getDownloadManager(RuntimeEnvironment.getApplication());
        // Both lists are copied into one before any removal, so the loop walks a list that remove
        // cannot change.
        List<DownloadInfo> left = new ArrayList<>(manager.findAllDownloaded());
        left.addAll(manager.findAllDownloading());
        for (DownloadInfo info : left) {
            manager.remove(info);
        }
    }

    /** A file of the stand-in's "files", under the app's own server address. */
    private static MyBusinessInfo material(String name) {
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        // Builds the bean through Gson, so only name and url are set, and the URL is the files
        // path under the default base address.
        json.addProperty("url", AppConfig.DEFAULT_BASE_URL + "files/" + name);
        return new Gson().fromJson(json, MyBusinessInfo.class);
    }

    private DownloadInfo finished(MyBusinessInfo material) throws InterruptedException {
        // The download id is the hash code of the URL string; if the id were derived another way
        // this lookup would return null and the wait would fail.
        DownloadInfo info = manager.getDownloadById(material.getUrl().hashCode());
        // STATUS_COMPLETED or any higher status ends the wait, so a failed download also returns
        // here; callers that need success check the status themselves.
        Await.until(() -> info.getStatus() >= DownloadInfo.STATUS_COMPLETED);
        return info;
    }

    private static ListView list(ActCloudCache cache, int page) {
        // Runs pending main-looper work first, so the pages are attached and have views before the
        // search.
        ShadowLooper.idleMainLooper();
        // Page 0 holds finished downloads; page 1 holds running ones, and failed ones are listed
        // there too.
        Class<?> type = page == 0 ? DownloadedFragment.class : DownloadingFragment.class;
        for (android.support.v4.app.Fragment fragment : cache.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView().findViewById(R.id.cache_list);
        }
        throw new AssertionError("no page " + page);
    }

    /**
     * Builds the row fresh from the adapter with no convert view, so the ListView does not need to
     * be laid out before a TextView is read by id.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void downloadIsRecordedListedThenDeleted() throws Exception {
        MyBusinessInfo guide = material("guide.pdf");
        downLoader.beginDownload(7, guide);
        DownloadInfo info = finished(guide);
        // The cache file name is the id given to beginDownload, an underscore, the base name and
        // .data: id 7 with guide.pdf gives 7_guide.data.
        File cached = new File(ConfigData.CACHE_PATH, "7_guide.data");
        assertEquals(backend.data().getAsJsonObject("files").get("guide.pdf").getAsString(),
                new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8));

        ActCloudCache cache = Robolectric.buildActivity(ActCloudCache.class).setup().get();
        ListView downloaded = list(cache, 0);
        assertEquals(1, downloaded.getAdapter().getCount());
        assertEquals("guide.pdf", row(downloaded, 0, R.id.tv_name));
        // Edit mode shows the bottom bar; select all and then delete must remove the row, the file
        // on disk, the manager's record and the database record.
        cache.onViewClicked(cache.btnEdit);
        assertEquals(View.VISIBLE, cache.bottom_view.getVisibility());
        cache.onViewClicked(cache.tv_select_all);
        cache.onViewClicked(cache.tv_delete);
        assertEquals(0, downloaded.getAdapter().getCount());
        assertFalse(cached.exists());
        assertNull(manager.getDownloadById(info.getId()));
        assertNull(DBController.getInstance().findMyDownloadInfoById(info.getId()));
    }

    @Test
    public void aFileWithoutANameIsStillDownloaded() throws Exception {
        JsonObject json = new JsonObject();
        json.addProperty("url", AppConfig.DEFAULT_BASE_URL + "files/guide.pdf");
        MyBusinessInfo unnamed = new Gson().fromJson(json, MyBusinessInfo.class);
        downLoader.beginDownload(4, unnamed);
        assertEquals(DownloadInfo.STATUS_COMPLETED, finished(unnamed).getStatus());
        // Without a name the file is just the id and an underscore: id 4 gives 4_, with no .data
        // suffix, and the download still completes.
        assertTrue(new File(ConfigData.CACHE_PATH, "4_").exists());
    }

    @Test
    public void runningFileIsNotFetchedTwiceFailureIsListedAndDeleteTakesOnlyCheckedRows() throws Exception {
        MyBusinessInfo guide = material("guide.pdf");
        MyBusinessInfo rates = material("rates.xls");
        MyBusinessInfo gone = material("gone.pdf");
        downLoader.beginDownload(1, guide);
        // The second call comes while the same URL is still running and must not fetch it again;
        // the log check below expects one GET for the file.
        downLoader.beginDownload(1, guide);
        downLoader.beginDownload(2, rates);
        downLoader.beginDownload(3, gone);
        finished(guide);
        finished(rates);
        // This file is expected to fail with STATUS_ERROR, and its failed row is read later on the
        // running page.
        assertEquals(DownloadInfo.STATUS_ERROR, finished(gone).getStatus());
        assertEquals(1, Collections.frequency(backend.log, "GET /files/guide.pdf"));

        ActivityController<ActCloudCache> controller = Robolectric.buildActivity(ActCloudCache.class).setup();
        ShadowLooper.idleMainLooper();
        // Pages restored after recreation still take the edit actions.
        ActCloudCache cache = controller.recreate().get();
        ListView downloading = list(cache, 1);
        assertEquals("下载失败", row(downloading, 0, R.id.tv_state));
        ListView downloaded = list(cache, 0);
        cache.onViewClicked(cache.btnEdit);
        // Only position 1 is checked in edit mode; position 0 keeps guide.pdf through the delete,
        // while the rates file goes from disk.
        downloaded.performItemClick(null, 1, downloaded.getAdapter().getItemId(1));
        cache.onViewClicked(cache.tv_delete);
        assertEquals(1, downloaded.getAdapter().getCount());
        assertEquals("guide.pdf", row(downloaded, 0, R.id.tv_name));
        assertFalse(new File(ConfigData.CACHE_PATH, "2_rates.data").exists());
    }
}
