/*
 * Hosts the file explorer as a picker. onCreate reads the "mode" and "root_dir" extras and places
 * a FragmentFileExplore in R.id.frame with a selection listener. When a file is chosen, the
 * activity returns it in an OK result bundle, posts a FilePickEvent on the default EventBus and
 * finishes. The fragment registers itself through setCurrentFragment, so the back key is first
 * offered to its directory navigation.
 */
package com.calvivik.m.fileExplore.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Window;

import com.chenganda.cms.R;
import com.calvivik.m.fileExplore.event.FilePickEvent;

import app.lib.base.fileexplore.callback.BackHandledFragment;
import app.lib.base.fileexplore.callback.FragmentHost;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ActivityFileExplore extends FragmentActivity implements FragmentHost {
    public String mode;
    public String rootDir;
    public FragmentFileExplore.OnFileSelectListener fileSelectListener;
    public FragmentFileExplore fragment;
    public Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android throws if a window
        // feature is requested after content has been added.
        hideTitleBar();
        mode = getIntent().getStringExtra("mode");
        rootDir = getIntent().getStringExtra("root_dir");
        setContentView(R.layout.activity_file_explore);
        fileSelectListener = new FragmentFileExplore.OnFileSelectListener() {
            @Override
            public void onFileSelected(File file) {
                Log.d("ActivityFileExplore", "file explore select file -> " + file);
                setResultAndFinish(file);
            }
        };
        showFileFragment(mode, rootDir, R.id.frame, fileSelectListener);
    }

    public void hideTitleBar() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public final void showFileFragment(String mode, String rootDir, int containerId, FragmentFileExplore.OnFileSelectListener selectListener) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        fragment = FragmentFileExplore.newInstance(mode, rootDir, selectListener);
        // replace removes whatever fragment is already in the container, so repeated calls leave a
        // single explorer.
        transaction.replace(containerId, fragment);
        transaction.commit();
    }

    public final void setResultAndFinish(File file) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("file_name", file.getName());
        bundle.putString("file_path", file.getPath());
        bundle.putLong("file_length", file.length());
        // The file goes out as name and path strings, as a length in bytes, and as the File object
        // itself serialized, so a caller can read whichever form it needs.
        bundle.putSerializable("file", file);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        // Type and index are always zero here. Subscribers receive the event in addition to the
        // activity result.
        EventBus.getDefault().post(new FilePickEvent(file, 0, 0));
        ActivityFileExplore.this.finish();
    }

    @Override
    public void setCurrentFragment(Fragment fragment) {
        this.currentFragment = fragment;
    }

    /**
     * Returns true only when the current fragment is a FragmentFileExplore that moved up a
     * directory. Asking for its back state runs goUp(1), so this check itself navigates.
     */
    public final boolean isCurrentFragmentBackHandled() {
        boolean back = false;
        if(currentFragment != null && currentFragment instanceof BackHandledFragment) {
            BackHandledFragment backHandledFragment = (BackHandledFragment)currentFragment;
            if(backHandledFragment instanceof FragmentFileExplore) {
                // Element 0 of the back state is the Boolean returned by goUp(1).
                Boolean backStates = (Boolean)backHandledFragment.getBackState()[0];
                if (backStates != null) {
                    back = backStates.booleanValue();
                }
            }
        }
        return back;
    }

    @Override
    public void onBackPressed() {
        // The result is false at the top directory or when nothing was listed, so the default
        // handling then finishes the activity.
        if(!isCurrentFragmentBackHandled()) {
            super.onBackPressed();
        }
    }
}
