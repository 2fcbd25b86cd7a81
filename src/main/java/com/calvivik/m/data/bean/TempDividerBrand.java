/*
 * Pairs a selected Brand with a divider flag; until the setters run, the brand is null and the
 * flag is false.
 */
package com.calvivik.m.data.bean;

public class TempDividerBrand {
    private Brand selectedBrand;
    private boolean showDivider;

    public Brand getSelectedBrand() {
        return selectedBrand;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setSelectedBrand(Brand selectedBrand) {
        this.selectedBrand = selectedBrand;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
}
