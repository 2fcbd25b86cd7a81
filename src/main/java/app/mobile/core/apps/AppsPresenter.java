/*
 * Fetches the app modules on an IO thread and builds grid lines from them on the main thread. A
 * line of type 0 always comes first, even when the data holds no modules. A failure or a non-zero
 * result code hides the progress and shows an error or the server's message instead of setting
 * lines.
 */
package app.mobile.core.apps;

import android.content.Context;

import com.calvivik.m.apps.AppsView;
import com.calvivik.m.apps.response.ModulesBean;
import com.calvivik.m.apps.response.ResponseModule;
import com.calvivik.m.commons.model.data.BaseDataResult;

import java.util.ArrayList;
import java.util.List;

import app.common.core.ApiProvider;
import app.core.base.lib.helper.ErrorHandler;
import app.download.util.CommonUtils;
import app.main.core.ui.list.base.Line;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the agent's app modules into the grid: the footer (type 0) across the first row, then one
 * cell each (view type 1 for the sales modules, moduleType 1; type 2 for the others).
 */
public class AppsPresenter {
    private final Context mContext;
    private final AppsView mView;

    public AppsPresenter(Context context, AppsView view) {
        mContext = context;
        mView = view;
    }

    /**
     * The args are ignored, and each call starts a fresh request.
     */
    public void loadNew(Object... args) {
        ApiProvider.getApi().getModules()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onModules, e -> {
                    mView.showProgress(false);
                    ErrorHandler.handleError(mContext, e);
                });
    }

    private void onModules(BaseDataResult<ResponseModule> result) {
        // A non-zero code means the request failed, and the server's message is shown as a toast.
        if (result.code != 0) {
            mView.showProgress(false);
            CommonUtils.showShortToast(mContext, result.message);
            return;
        }
        List<Line> lines = new ArrayList<>();
        // The type 0 line carries no args.
        lines.add(new Line(0));
        if (result.data != null && result.data.getModules() != null) {
            for (ModulesBean module : result.data.getModules()) {
                // moduleType 1 maps to view type 1, and every other value, null included, maps to
                // view type 2. Each module travels as the line's single arg.
                lines.add(new Line(module.getModuleType() == 1 ? 1 : 2, module));
            }
        }
        mView.setLines(lines, false);
    }
}
