/*
 * Renders a titled row of brand cells from update(title, brands). A tapped cell posts an
 * EventGetBrandProduct on the default EventBus, and whoever subscribes handles it.
 */
package app.main.core.policy.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvivik.m.data.bean.Brand;
import com.calvivik.m.policy.bean.EventGetBrandProduct;
import com.chenganda.cms.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.main.core.ui.list.base.BaseItemView;

/**
 * A titled group of brands in one row (update(title, brands)); a brand's tap asks for its
 * products. An empty group hides the row.
 */
public class BrandGroupItemView extends BaseItemView {
    public TextView title;
    public LinearLayout brandsLayout;

    public BrandGroupItemView(Context context) {
        super(context);
        inflate(context, R.layout.view_brand_group, this);
        title = findViewById(R.id.tv_title);
        brandsLayout = findViewById(R.id.ll_brands);
    }

    @Override
    public void update(Object... args) {
        title.setText((String) args[0]);
        List<Brand> brands = (List<Brand>) args[1];
        // Cleared first so a reused row never keeps cells from its previous update.
        brandsLayout.removeAllViews();
        // Hidden for a null or empty list; a null list also returns before the loop.
        setVisibility(brands == null || brands.isEmpty() ? View.GONE : View.VISIBLE);
        if (brands == null) {
            return;
        }
        for (final Brand brand : brands) {
            TextView cell = (TextView) inflate(getContext(), R.layout.view_brand_group_cell, null);
            cell.setText(brand.getBrandShortName());
            // Each listener keeps its own brand, so a tap reports the brand of that cell.
            cell.setOnClickListener(v -> EventBus.getDefault().post(new EventGetBrandProduct(brand)));
            // Zero width and weight 1 give every cell an equal share of the row.
            brandsLayout.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
