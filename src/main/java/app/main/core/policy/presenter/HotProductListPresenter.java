/*
 * Fetches the whole hot-product list once and pages through it locally. loadNew stores the list
 * and shows the first slice. loadNext appends the next slice from the stored list without asking
 * the server again.
 */
package app.main.core.policy.presenter;

import android.content.Context;

import com.calvivik.m.data.rxModel.apibean.ProductItemsBean;
import com.calvivik.m.policy.view.HotProductListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.base.ApiManager;
import app.core.base.lib.helper.ErrorHandler;
import app.main.core.ui.list.base.Line;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The hot products: the server hands the whole list at once (PolicyAPI.hotProductList), which is
 * shown PAGE_SIZE rows at a time.
 */
public class HotProductListPresenter {
    public static final int PAGE_SIZE = 10;
    private final Context context;
    private final HotProductListView view;
    private List<ProductItemsBean> products = new ArrayList<>();
    /**
     * Index of the first product not yet shown; nextPage advances it.
     */
    private int shown;

    public HotProductListPresenter(Context context, HotProductListView view) {
        this.context = context;
        this.view = view;
    }

    public void loadNew(Map<String, String> params) {
        ApiManager.getPolicyApi().hotProductList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    products = result.getData() == null ? new ArrayList<>() : result.getData();
                    // Reset so a reload starts again from the first product.
                    shown = 0;
                    view.setLines(nextPage(), shown < products.size());
                }, e -> {
                    view.setLines(new ArrayList<>(), false);
                    ErrorHandler.handleError(context, e);
                });
    }

    public void loadNext(Map<String, String> params) {
        // Before any successful loadNew the stored list is empty, so this adds no rows and reports
        // no more pages.
        view.addLines(nextPage(), shown < products.size());
    }

    private List<Line> nextPage() {
        List<Line> lines = new ArrayList<>();
        // For example, 25 products give slices 0-10, 10-20 and 20-25; the last leaves shown equal
        // to the size, so more is false.
        int end = Math.min(shown + PAGE_SIZE, products.size());
        for (int i = shown; i < end; i++) {
            lines.add(new Line(0, products.get(i)));
        }
        shown = end;
        return lines;
    }
}
