/*
 * Binds one brand to a row with a logo and a name, and on tap posts an EventGetBrandProduct for it
 * on the default EventBus.
 */
package app.main.core.policy.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvivik.m.data.bean.Brand;
import com.calvivik.m.policy.bean.EventGetBrandProduct;
import com.chenganda.cms.R;

import org.greenrobot.eventbus.EventBus;

import app.main.core.ui.list.base.BaseItemView;

/** One brand (logo and short name); a tap asks for its products (EventGetBrandProduct). */
public class BrandRowItemView extends BaseItemView {
    public ImageView logo;
    public TextView name;
    /**
     * The brand of the last update; the click listener reads it at tap time, so a reused row
     * reports its current brand, and a tap before any update posts null.
     */
    public Brand brand;

    public BrandRowItemView(Context context) {
        super(context);
        inflate(context, R.layout.view_brand_row, this);
        logo = findViewById(R.id.iv_logo);
        name = findViewById(R.id.tv_name);
        setOnClickListener(v -> EventBus.getDefault().post(new EventGetBrandProduct(brand)));
    }

    @Override
    public void update(Object... args) {
        brand = (Brand) args[0];
        name.setText(brand.getBrandShortName());
        Glide.with(getContext()).load(brand.getMiniLogo()).placeholder(R.drawable.empty_photo).dontAnimate().into(logo);
    }
}
