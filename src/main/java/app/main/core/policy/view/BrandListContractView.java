package app.main.core.policy.view;

import com.calvivik.m.policy.bean.BrandProductTitle;

/** What the brand list presenter asks of its view beyond its rows. */
public interface BrandListContractView {
    void openBrandProducts(BrandProductTitle brandProductTitle);
}
