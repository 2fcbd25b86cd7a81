/*
 * Maps a brand's whole product list to one row each and shows it as the first and only page.
 */
package app.main.core.policy.presenter;

import android.content.Context;

import com.calvivik.m.data.rxModel.apibean.ProductItemsBean;

import java.util.ArrayList;
import java.util.List;

import app.main.core.ui.list.base.BaseListView;
import app.main.core.ui.list.base.Line;

/** All products of a brand, handed in at once: one row each, no further pages. */
public class BrandsProductListAllPresenter {
    private final BaseListView view;

    public BrandsProductListAllPresenter(Context context, BaseListView view) {
        this.view = view;
    }

    public void loadNew(List<ProductItemsBean> products) {
        List<Line> lines = new ArrayList<>();
        // A null list is treated as empty, so the view gets no rows and may show its empty view.
        if (products != null) {
            for (ProductItemsBean product : products) {
                lines.add(new Line(0, product));
            }
        }
        view.setLines(lines, false);
    }
}
