/*
 * Shows BrandListItems in two row kinds, chosen by each item's type. Each item drives both its
 * view type and what its row is given. Only type 2 rows react to taps: they report the tap to the
 * click listener and then post an EventGetBrandProduct on the default EventBus.
 */
package app.policy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.calvivik.m.policy.bean.EventGetBrandProduct;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.adapter.RecyclerAdapter;
import app.common.mvp.view.BrandListItem;
import app.main.core.policy.view.BrandRowItemView;
import app.main.core.policy.view.BrandSectionItemView;
import app.main.core.ui.list.base.BaseItemView;

/**
 * The brand market's list mode: alpha headers (type 1) and brands (type 2); a brand's tap goes to
 * the item click listener with its position, then asks for its products.
 */
public class BrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setData replaces this list with the one it is given, and the adapter reads that list from
     * then on.
     */
    private List<BrandListItem> data = new ArrayList<>();
    private final RecyclerAdapter.OnItemClickListener onItemClickListener;

    public BrandListAdapter(RecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<BrandListItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets a section header, and every other type gets a brand row.
        BaseItemView row = viewType == 1 ? new BrandSectionItemView(parent.getContext()) : new BrandRowItemView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        if (viewType == 2) {
            row.setOnClickListener(v -> {
                // The position is read when the tap happens, not captured when the holder is made,
                // because a recycled holder can show a different item. The listener runs before
                // the event is posted.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                EventBus.getDefault().post(new EventGetBrandProduct(data.get(holder.getAdapterPosition()).brand));
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandListItem item = data.get(position);
        ((BaseItemView) holder.itemView).update(item.type == 1 ? item.brand.getAlpha() : item.brand);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
