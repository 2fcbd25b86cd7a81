package app.main.core.policy.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calvivik.m.data.bean.Brand;
import com.calvivik.m.policy.view.BrandListViewV3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.core.base.ApiManager;
import app.core.base.lib.helper.ErrorHandler;
import app.core.base.lib.helper.PreferenceUtils;
import app.download.util.JsonUtils;
import app.main.core.ui.list.base.Line;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The brand list: the agent's recent brands, last visited first (kept by the brand market under
 * "<userId>_recent") over the brand market; a brand with products is loaded and opened with all of them.
 */
public class BrandListPresenter {
    private final Context context;
    private final BrandListViewV3 view;

    public BrandListPresenter(Context context, BrandListViewV3 view) {
        this.context = context;
        this.view = view;
    }

    /** args: the signed-in user's id (String), the list type. */
    public void loadNew(Object... args) {
        String userId = (String) args[0];
        List<Line> lines = new ArrayList<>();
        String saveRecent = PreferenceUtils.getString(context, userId + "_recent");
        if (!TextUtils.isEmpty(saveRecent)) {
            List<Brand> recent = JsonUtils.fromJsonList(saveRecent, Brand.class);
            // Kept oldest first: the brand visited last heads the list.
            Collections.reverse(recent);
            lines.add(new Line(0, "最近浏览", recent));
        }
        lines.add(new Line(4, userId));
        view.setLines(lines, false);
    }

    public void loadBrandProducts(Map<String, String> params, Brand brand) {
        ApiManager.getBrandApi().getBrandProducts(params.get("brandId"), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> view.openBrandProducts(result.getData()),
                        e -> ErrorHandler.handleError(context, e));
    }
}
