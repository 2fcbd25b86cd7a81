/*
 * Loads a brand's products from the brand API one page at a time and feeds them to the list view.
 * Page 1 replaces the rows and puts the brand's head row first; later pages are appended. pageNo
 * and shown carry state between calls, so loadNew must come before loadNext. Each answer decides
 * whether another page is offered.
 */
package app.main.core.policy.presenter;

import android.content.Context;

import com.calvivik.m.data.rxModel.apibean.ProductItemsBean;
import com.calvivik.m.policy.bean.BrandProductTitle;
import com.calvivik.m.policy.view.BrandsProductListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.base.ApiManager;
import app.core.base.lib.helper.ErrorHandler;
import app.download.util.CommonUtils;
import app.main.core.ui.list.base.Line;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A brand's products a page at a time (params: brandId): the first page under the brand's head;
 * more pages follow while fewer than the brand's productCount are shown.
 */
public class BrandsProductListPresenter {
    public static final int PAGE_SIZE = 10;
    private final Context context;
    private final BrandsProductListView view;
    /**
     * Last page that loaded; it is updated only on success, so after a failed page loadNext asks
     * for the same page again.
     */
    private int pageNo;
    /**
     * Products shown so far, counted against the brand's productCount to decide whether more pages
     * exist.
     */
    private int shown;

    public BrandsProductListPresenter(Context context, BrandsProductListView view) {
        this.context = context;
        this.view = view;
    }

    public void loadNew(Map<String, String> params) {
        load(params, 1);
    }

    public void loadNext(Map<String, String> params) {
        load(params, pageNo + 1);
    }

    private void load(Map<String, String> params, int page) {
        // Copied so the paging keys never end up in the caller's map.
        Map<String, String> query = new HashMap<>(params);
        query.put("pageNo", String.valueOf(page));
        query.put("pageSize", String.valueOf(PAGE_SIZE));
        ApiManager.getBrandApi().getBrandProducts(params.get("brandId"), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A refused answer (such as an unknown brand) shows the empty state and the server's message.
                    if (result.code != 0 || result.getData() == null) {
                        view.setLines(new ArrayList<>(), false);
                        CommonUtils.showShortToast(context, result.message);
                    } else {
                        onPage(result.getData(), page);
                    }
                }, e -> {
                    view.addLines(null, false);
                    ErrorHandler.handleError(context, e);
                });
    }

    private void onPage(BrandProductTitle title, int page) {
        pageNo = page;
        List<Line> lines = new ArrayList<>();
        // Page 1 starts a fresh count and puts the head row first.
        if (page == 1) {
            shown = 0;
            lines.add(new Line(0, title));
        }
        List<ProductItemsBean> items = title.getProductItems() == null ? new ArrayList<>() : title.getProductItems();
        for (ProductItemsBean item : items) {
            lines.add(new Line(1, item));
        }
        shown += items.size();
        // For example, with productCount 25, pages of 10, 10 and 5 give shown 10, 20, 25 and more
        // true, true, false; an empty page ends paging even below the count.
        boolean more = !items.isEmpty() && shown < title.getProductCount();
        if (page == 1) {
            view.setLines(lines, more);
        } else {
            view.addLines(lines, more);
        }
    }
}
