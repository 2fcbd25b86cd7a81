/*
 * Loads and clears the past searches of one page type over the brand API, with the work on an IO
 * thread and the results on the main thread. loadNew records the page type that clearHistory later
 * uses, so loadNew should run first. Otherwise clearHistory sends 0.
 */
package app.policy.presenter;

import android.content.Context;

import com.calvivik.m.data.rxModel.apibean.SearchHistory;

import java.util.ArrayList;
import java.util.List;

import app.core.base.ApiManager;
import app.core.base.lib.helper.ErrorHandler;
import app.main.core.ui.list.base.Line;
import app.policy.search.SearchHistoryView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The past searches of a search page (args: pageType): a title row (0) with the clear button over
 * one row (1) each; nothing at all when there are none.
 */
public class SearchHistoryPresenter {
    private final Context context;
    private final SearchHistoryView view;
    private int pageType;

    public SearchHistoryPresenter(Context context, SearchHistoryView view) {
        this.context = context;
        this.view = view;
    }

    public void loadNew(Object... args) {
        // args[0] must be a boxed Integer, or the cast fails.
        pageType = (int) args[0];
        ApiManager.getBrandApi().getSearchHistory(pageType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<Line> lines = new ArrayList<>();
                    List<SearchHistory> history = result.getData();
                    // A null or empty history gives an empty list, so the title row is left out as
                    // well.
                    if (history != null && !history.isEmpty()) {
                        lines.add(new Line(0));
                        for (SearchHistory item : history) {
                            lines.add(new Line(1, item));
                        }
                    }
                    view.setLines(lines, false);
                }, e -> ErrorHandler.handleError(context, e));
    }

    /**
     * A successful clear empties the shown lines without fetching again. A failure only goes to
     * the error handler and leaves the list as it was.
     */
    public void clearHistory() {
        ApiManager.getBrandApi().clearSearchHistory(pageType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> view.setLines(new ArrayList<>(), false),
                        e -> ErrorHandler.handleError(context, e));
    }
}
