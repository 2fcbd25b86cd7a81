package app.lib.base.fileexplore.callback;

import android.support.v4.app.Fragment;

/** An activity told which of its fragments is shown, so that it can hand the back key on. */
public interface FragmentHost {
    void setCurrentFragment(Fragment fragment);
}
