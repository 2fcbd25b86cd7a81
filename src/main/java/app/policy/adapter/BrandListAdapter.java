package app.policy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.common.mvp.view.BrandListItem;
import app.main.core.policy.view.BrandRowItemView;
import app.main.core.policy.view.BrandSectionItemView;
import app.main.core.ui.list.base.BaseItemView;

/**
 * The brand market's list mode: alpha headers (type 1) and brands (type 2); a brand's tap asks for
 * its products.
 */
public class BrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BrandListItem> data = new ArrayList<>();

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
        BaseItemView row = viewType == 1 ? new BrandSectionItemView(parent.getContext()) : new BrandRowItemView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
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
