package app.core.base.ui;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * The app's one activity base: init() runs once the subclass's onCreate has set and bound its
 * content, and a registered listener hears the activity results.
 */
public class BaseActivity extends AppCompatActivity {
    private PreferenceManager.OnActivityResultListener onActivityResultListener;

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        init();
    }

    /** Hook for work that needs the content view in place. */
    public void init() {
    }

    public void setOnActivityResultListener(PreferenceManager.OnActivityResultListener listener) {
        onActivityResultListener = listener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (onActivityResultListener != null) {
            onActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
