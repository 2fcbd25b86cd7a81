package app.common.mvp.view;

import com.calvivik.m.data.bean.Brand;

/** One row of the brand list: type 1 is the brand's alpha header, type 2 the brand itself. */
public class BrandListItem {
    public int type;
    public Brand brand;

    public BrandListItem(int type, Brand brand) {
        this.type = type;
        this.brand = brand;
    }
}
