package app.main.core.ui.list.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows Lines through the rows that the ViewFactory makes. Binding the last row while more pages
 * exist asks for the next page once.
 */
public class LineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Column span of each position in a grid. */
    public interface SpanProvider {
        int getSpanSize(int position);
    }

    public interface NextPageListener {
        void onNextPage();
    }

    private final ViewFactory factory;
    private final NextPageListener nextPageListener;
    private final List<Line> lines = new ArrayList<>();
    private boolean hasMore;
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

    public void addLines(List<Line> newLines, boolean more) {
        if (newLines != null) {
            lines.addAll(newLines);
        }
        hasMore = more;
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
        return lines.get(position).viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = factory.createView(viewType);
        if (row == null) {
            row = new View(parent.getContext());
        }
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.itemView instanceof BaseItemView) {
            ((BaseItemView) holder.itemView).update(lines.get(position).args);
        }
        if (position == lines.size() - 1 && hasMore) {
            hasMore = false;
            holder.itemView.post(nextPageListener::onNextPage);
        }
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }
}
