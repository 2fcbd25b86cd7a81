package app.core.base.product.event;

import com.calvivik.m.data.bean.Brand;

/** A brand picked on a brand selection screen, which closes after posting it. */
public class BrandSelectedEvent {
    public Brand brand;

    public BrandSelectedEvent(Brand brand) {
        this.brand = brand;
    }
}
