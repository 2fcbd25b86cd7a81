/*
 * Shows a list of Line rows in a RecyclerView, with an optional footer row, and asks for the next
 * page while more pages exist. setLines or addLines fill the list and record whether more exists.
 * Binding decides which row is drawn and may fire the next-page request. Span sizes reach a
 * GridLayoutManager only once both the provider and the RecyclerView are known.
 */
package app.main.core.ui.list.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows Lines through the rows that the ViewFactory makes. Binding the last row while more pages
 * exist asks for the next page once. With footer set, a plain footer row (more to load / no more)
 * follows the lines.
 */
public class LineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Column span of each position in a grid. */
    public interface SpanProvider {
        int getSpanSize(int position);
    }

    public interface NextPageListener {
        void onNextPage();
    }

    /**
     * Integer.MIN_VALUE keeps the footer's view type apart from the view types that Lines carry.
     */
    private static final int FOOTER_TYPE = Integer.MIN_VALUE;
    private final ViewFactory factory;
    private final NextPageListener nextPageListener;
    private final List<Line> lines = new ArrayList<>();
    /**
     * Cleared as soon as the next page is requested, so each page triggers that request at most
     * once; footerMore keeps the footer text in step with the last page.
     */
    private boolean hasMore;
    /** Shows the footer row after a non-empty list; footerMore is the last page's "more". */
    public boolean footer;
    private boolean footerMore;
    private SpanProvider spanProvider;
    private RecyclerView recyclerView;

    public LineAdapter(ViewFactory factory, NextPageListener nextPageListener) {
        this.factory = factory;
        this.nextPageListener = nextPageListener;
    }

    public void setLines(List<Line> newLines, boolean more) {
        lines.clear();
        addLines(newLines, more);
    }

    /**
     * A null newLines still updates both more flags and refreshes the list.
     */
    public void addLines(List<Line> newLines, boolean more) {
        if (newLines != null) {
            lines.addAll(newLines);
        }
        hasMore = more;
        footerMore = more;
        notifyDataSetChanged();
    }

    public void setSpanProvider(SpanProvider provider) {
        spanProvider = provider;
        applySpans();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        recyclerView = rv;
        applySpans();
    }

    /**
     * Runs from both setSpanProvider and onAttachedToRecyclerView, so the order of those two calls
     * does not matter. A grid layout manager must already be set on the RecyclerView, or no lookup
     * is installed.
     */
    private void applySpans() {
        if (recyclerView != null && spanProvider != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return spanProvider.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // position equals lines.size() only when getItemCount counts the footer.
        return position == lines.size() ? FOOTER_TYPE : lines.get(position).viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null row from the factory is swapped for an empty View, so the holder still has a
        // view.
        View row = viewType == FOOTER_TYPE ? new TextView(parent.getContext()) : factory.createView(viewType);
        if (row == null) {
            row = new View(parent.getContext());
        }
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == lines.size()) {
            ((TextView) holder.itemView).setText(footerMore ? "加载更多" : "没有更多了");
            return;
        }
        // Rows that are not BaseItemViews are shown but never given their args.
        if (holder.itemView instanceof BaseItemView) {
            ((BaseItemView) holder.itemView).update(lines.get(position).args);
        }
        if (position == lines.size() - 1 && hasMore) {
            hasMore = false;
            // Posted rather than called directly, so any adapter change the listener makes runs
            // after the bind pass and not during layout.
            holder.itemView.post(nextPageListener::onNextPage);
        }
    }

    @Override
    public int getItemCount() {
        // The footer is counted only when footer is set and lines exist; five lines give six
        // items, and no lines give none.
        return lines.size() + (footer && !lines.isEmpty() ? 1 : 0);
    }
}
