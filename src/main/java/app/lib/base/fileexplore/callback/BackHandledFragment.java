package app.lib.base.fileexplore.callback;

/** A fragment that handles the back key itself; element 0 of the state is whether it did. */
public interface BackHandledFragment {
    Object[] getBackState();
}
