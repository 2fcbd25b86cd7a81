/*
 * Loads all brands on an io thread, builds the filter's lines on the main thread and hands them to
 * the view; on failure, ErrorHandler shows a toast. The recent section comes from a JSON list
 * stored under the signed-in user's id plus "_recent". The full list is split into sections
 * wherever the alpha changes, so brands must arrive grouped by alpha.
 */
package app.core.base.product;

import android.content.Context;
import android.text.TextUtils;

import com.calvivik.m.AppContext;
import com.calvivik.m.data.bean.Brand;
import com.calvivik.m.data.bean.TempDividerBrand;
import com.calvivik.m.wiki.SpecProductFilterView;

import java.util.ArrayList;
import java.util.List;

import app.core.base.ApiManager;
import app.core.base.lib.helper.ErrorHandler;
import app.core.base.lib.helper.PreferenceUtils;
import app.download.util.JsonUtils;
import app.main.core.ui.list.base.Line;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The product filter's brands (data: the selected brand or null, the mode): the agent's recent
 * brands (rows of type 2) and then every brand under its alpha (type 1), each section under a
 * header (0). A row gets (brand, TempDividerBrand): the selection and whether a divider follows.
 */
public class SpecProductFilterPresenter {
    private final Context context;
    private final SpecProductFilterView view;

    public SpecProductFilterPresenter(Context context, SpecProductFilterView view) {
        this.context = context;
        this.view = view;
    }

    public void loadNew(Object... data) {
        // Only the first argument is read; it must be a Brand or null, or the cast throws.
        Brand selected = (Brand) data[0];
        ApiManager.getBrandApi().getAllBrands()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> view.setLines(toLines(result.getData(), selected), false),
                        e -> ErrorHandler.handleError(context, e));
    }

    private List<Line> toLines(List<Brand> brands, Brand selected) {
        List<Line> lines = new ArrayList<>();
        String saveRecent = PreferenceUtils.getString(context, AppContext.getCurrentUser().getUserId() + "_recent");
        // An absent or empty stored value leaves the recent section out entirely.
        if (!TextUtils.isEmpty(saveRecent)) {
            addSection(lines, "最近浏览", JsonUtils.fromJsonList(saveRecent, Brand.class), 2, selected);
        }
        List<Brand> section = new ArrayList<>();
        for (int i = 0; i < brands.size(); i++) {
            section.add(brands.get(i));
            String alpha = brands.get(i).getAlpha();
            // A section closes at the last brand or where the next alpha differs. Example: alphas
            // A, A, B give header A with two rows, then header B with one. A later A would start a
            // second A section. TextUtils.equals lets null alphas group together.
            if (i == brands.size() - 1 || !TextUtils.equals(alpha, brands.get(i + 1).getAlpha())) {
                addSection(lines, alpha, section, 1, selected);
                // A fresh list starts the next section empty.
                section = new ArrayList<>();
            }
        }
        return lines;
    }

    private void addSection(List<Line> lines, String title, List<Brand> brands, int viewType, Brand selected) {
        lines.add(new Line(0, title));
        for (int i = 0; i < brands.size(); i++) {
            // Each row gets its own state object, and all of them point at the same selected
            // brand.
            TempDividerBrand rowState = new TempDividerBrand();
            rowState.setSelectedBrand(selected);
            // Every row except a section's last shows a divider. With three brands, rows 0 and 1
            // get one and row 2 does not.
            rowState.setShowDivider(i < brands.size() - 1);
            lines.add(new Line(viewType, brands.get(i), rowState));
        }
    }
}
