/*
 * Drives ActivityFileExplore under Robolectric over real files under ConfigData.SD_CARD_PATH. Rows
 * show folders with a trailing slash ahead of files. Tapping a folder opens it and back climbs to
 * its parent. Tapping a file and confirming the dialog finishes with RESULT_OK, the path and
 * length as extras, and a FilePickEvent posted on the default EventBus. Two more cases cover a
 * start path that is a file and a storage folder that is absent.
 */
package com.calvivik.m.fileExplore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.calvivik.m.fileExplore.event.FilePickEvent;
import com.calvivik.m.utils.ConfigData;
import com.chenganda.cms.R;

import java.io.File;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityFileExploreTest {
    /**
     * Filled in by onPick, but only while the test object is registered on EventBus.
     */
    private FilePickEvent picked;

    @Subscribe
    public void onPick(FilePickEvent event) {
        picked = event;
    }

    private static ActivityFileExplore open(Intent intent) {
        // setup runs create, start and resume. Idling the main looper then runs anything they
        // posted, so the list is ready before the asserts.
        ActivityFileExplore picker = Robolectric.buildActivity(ActivityFileExplore.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return picker;
    }

    private static String row(ListView list, int position) {
        // Builds a fresh row view from the adapter and reads its text, assuming each row is a
        // TextView.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    private static void tap(ListView list, int position) {
        // Fires the list's item-click listener for the position, then drains work posted by the
        // click.
        list.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void walksFoldersAndReturnsTheChosenFile() throws Exception {
        File root = new File(ConfigData.SD_CARD_PATH, "picker");
        File plan = new File(root, "docs/plan.pdf");
        plan.getParentFile().mkdirs();
        // The file gets four bytes, which file_length is checked against later.
        Files.write(plan.toPath(), "plan".getBytes());
        Files.write(new File(root, "a.txt").toPath(), "a".getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityFileExplore.class).putExtra("root_dir", root.getPath());
        ActivityFileExplore picker = open(intent);
        ListView list = picker.findViewById(R.id.list);
        // The folder is listed first even though "a.txt" would sort before "docs", so folders come
        // before files.
        assertEquals("docs/", row(list, 0));
        assertEquals("a.txt", row(list, 1));
        tap(list, 0);
        assertEquals("plan.pdf", row(list, 0));
        // Back inside a subfolder returns to its parent instead of closing the picker.
        picker.onBackPressed();
        assertEquals("docs/", row(list, 0));
        // The first tap opens docs and the second taps plan.pdf, which brings up the confirm
        // dialog.
        tap(list, 0);
        tap(list, 0);
        // The test is registered only around the confirm click, so the event caught is the one
        // that click posts.
        EventBus.getDefault().register(this);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        EventBus.getDefault().unregister(this);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(plan.getPath(), result.getStringExtra("file_path"));
        // The length of the four-byte file written above.
        assertEquals(4, result.getLongExtra("file_length", 0));
        assertEquals(plan, picked.file);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aStartFolderThatIsAFileShowsAnEmptyList() throws Exception {
        File plan = new File(ConfigData.SD_CARD_PATH, "plan.pdf");
        plan.getParentFile().mkdirs();
        Files.write(plan.toPath(), "plan".getBytes());
        ActivityFileExplore picker = open(new Intent(RuntimeEnvironment.getApplication(), ActivityFileExplore.class).putExtra("root_dir", plan.getPath()));
        // A root path that names a file gives zero rows rather than an error.
        assertEquals(0, ((ListView) picker.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void missingStorageShowsItsMessageAndBackCloses() {
        File storage = new File(ConfigData.SD_CARD_PATH);
        storage.mkdirs();
        File away = new File(storage.getPath() + ".away");
        // Renaming the storage folder away makes it absent for the launch. The finally block puts
        // it back even if opening throws.
        assertTrue(storage.renameTo(away));
        ActivityFileExplore picker;
        try {
            picker = open(new Intent(RuntimeEnvironment.getApplication(), ActivityFileExplore.class));
        } finally {
            away.renameTo(storage);
        }
        // The missing-storage message is shown as a toast.
        assertEquals("找不到存储卡", ShadowToast.getTextOfLatestToast());
        // With no folder shown, back closes the picker.
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
    }
}
