/*
 * Turns an ordered brand list into the all-brands rows in one pass and hands them to the view with
 * no further pages.
 */
package app.main.core.policy.presenter;

import android.content.Context;

import com.calvivik.m.data.bean.Brand;
import com.calvivik.m.policy.view.AllBrandListView;

import java.util.ArrayList;
import java.util.List;

import app.main.core.ui.list.base.Line;

/** Brands handed in at once (in alpha order): a title row (0) at each new alpha, then the brand (1). */
public class AllBrandListPresenter {
    private final AllBrandListView view;

    public AllBrandListPresenter(Context context, AllBrandListView view) {
        this.view = view;
    }

    public void loadNew(List<Brand> brands) {
        List<Line> lines = new ArrayList<>();
        String lastAlpha = null;
        for (Brand brand : brands) {
            // Trimmed so " A" and "A" count as one alpha; a brand with no alpha gets no title and
            // leaves the last alpha unchanged.
            String alpha = brand.getAlpha() == null ? null : brand.getAlpha().trim();
            // For example, alphas A, A, B give title A, two brands, then title B and a brand; an
            // alpha seen earlier but not just before gets a second title.
            if (alpha != null && !alpha.equals(lastAlpha)) {
                lines.add(new Line(0, alpha));
                lastAlpha = alpha;
            }
            lines.add(new Line(1, brand));
        }
        view.setLines(lines, false);
    }
}
