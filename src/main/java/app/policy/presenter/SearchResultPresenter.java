/*
 * Runs a search and turns its products and proposals into lines, which it hands to the view with
 * more set to false. Products always come before proposals. Each kind is added by addKind only
 * when it has results, with its own title row. A failure empties the list before the error is
 * handled, so old results do not stay on screen.
 */
package app.policy.presenter;

import android.content.Context;

import com.calvivik.m.data.rxModel.apibean.ApiOnlinePolicySearchDataBean;
import com.calvivik.m.data.rxModel.apibean.PolicyProposalItem;
import com.calvivik.m.data.rxModel.apibean.ProductItemsBean;

import java.util.ArrayList;
import java.util.List;

import app.core.base.ApiManager;
import app.core.base.lib.helper.ErrorHandler;
import app.main.core.ui.list.base.Line;
import app.policy.search.SearchResultView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Search results (args: keyword, onSale[, kind]). Without a kind: a title (0) over the first
 * PREVIEW products (1) and proposals (3), each followed by a "more" row (2) when there are more.
 * With kind KIND_PRODUCTS or KIND_PROPOSALS: every result of that kind.
 */
public class SearchResultPresenter {
    public static final int PREVIEW = 3;
    public static final String KIND_PRODUCTS = "products";
    public static final String KIND_PROPOSALS = "proposals";
    private final Context context;
    private final SearchResultView view;

    public SearchResultPresenter(Context context, SearchResultView view) {
        this.context = context;
        this.view = view;
    }

    public void loadNew(Object... args) {
        // The kind is optional: with only two args it is null, which means preview mode.
        String kind = args.length > 2 ? (String) args[2] : null;
        ApiManager.getBrandApi().search((String) args[0], (String) args[1])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> view.setLines(toLines(result.getData(), kind), false), e -> {
                    view.setLines(new ArrayList<>(), false);
                    ErrorHandler.handleError(context, e);
                });
    }

    private List<Line> toLines(ApiOnlinePolicySearchDataBean data, String kind) {
        List<Line> lines = new ArrayList<>();
        // Missing lists count as empty, so the kind they belong to adds no lines.
        List<ProductItemsBean> products = data.getProducts() == null ? new ArrayList<>() : data.getProducts();
        List<PolicyProposalItem> proposals = data.getProposals() == null ? new ArrayList<>() : data.getProposals();
        if (kind == null || KIND_PRODUCTS.equals(kind)) {
            addKind(lines, "产品", products, 1, "更多产品", kind == null);
        }
        if (kind == null || KIND_PROPOSALS.equals(kind)) {
            addKind(lines, "计划书", proposals, 3, "更多计划书", kind == null);
        }
        return lines;
    }

    private void addKind(List<Line> lines, String title, List<?> items, int viewType, String more, boolean preview) {
        if (items.isEmpty()) {
            return;
        }
        lines.add(new Line(0, title));
        // In preview mode with 5 products, end is 3, and a "more" row follows. With kind
        // KIND_PRODUCTS, end is 5 and no "more" row is added, because end equals the size.
        int end = preview ? Math.min(PREVIEW, items.size()) : items.size();
        for (int i = 0; i < end; i++) {
            // Proposal lines carry a second arg that is null, while product lines carry only the
            // item.
            lines.add(viewType == 3 ? new Line(3, items.get(i), null) : new Line(1, items.get(i)));
        }
        if (end < items.size()) {
            lines.add(new Line(2, more));
        }
    }
}
