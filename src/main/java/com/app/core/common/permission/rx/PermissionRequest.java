/*
 * Wraps a runtime permission request in an Observable. If the permission is already granted,
 * request() answers true at once. Otherwise it finds or adds a headless RequestFragment, gives it
 * a new PublishSubject and asks the system through it. The fragment's onRequestPermissionsResult
 * emits the answer into that subject and then completes it. The fragment holds only the latest
 * request's subject.
 */
package com.app.core.common.permission.rx;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Runtime permissions as an Observable: request() emits true once the permission is granted
 * (at once when it already is), false when the user refuses.
 */
public class PermissionRequest {
    private static final String TAG = "PermissionRequest";
    private final Activity activity;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String permission) {
        if (isGranted(permission)) {
            return Observable.just(true);
        }
        // The activity must be a FragmentActivity; this cast fails for any other Activity.
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        // Looking up by TAG reuses one fragment across calls, so repeated requests never add a
        // second one.
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // commitNow attaches the fragment synchronously, so it is attached before
            // requestPermissions is called on it below.
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        // A PublishSubject only delivers to subscribers present when it emits. The answer comes
        // later, through the fragment callback, so subscribing to the returned value right away
        // still catches it.
        PublishSubject<Boolean> result = PublishSubject.create();
        fragment.result = result;
        fragment.requestPermissions(new String[]{permission}, 1);
        return result;
    }

    /** Headless fragment that hears the permission answer. */
    public static class RequestFragment extends Fragment {
        PublishSubject<Boolean> result;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (result != null) {
                // Only one permission is ever asked, so only the first result counts. An empty
                // result array, as for an interrupted request, reads as refused.
                result.onNext(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
                result.onComplete();
            }
        }
    }
}
