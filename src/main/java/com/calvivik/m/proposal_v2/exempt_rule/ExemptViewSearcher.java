/*
 * Finds exemption riders among the product cells that an InsuranceView lays out in its container.
 * The constructor takes the view and caches its container once. Each lookup then walks the
 * container's children in display order, reads each cell's InsuranceEntity and keeps the cells
 * whose entity passes a filter. Every child is cast to InsuranceCellView, so the container must
 * hold only such cells. Each call returns a new list, which is empty when nothing matches.
 */
package com.calvivik.m.proposal_v2.exempt_rule;

import android.widget.LinearLayout;

import com.calvivik.m.proposal_v2.bean.InsuranceEntity;
import com.calvivik.m.proposal_v2.ui.view.InsuranceView;
import com.calvivik.m.proposal_v2.widget.view.InsuranceCellView;

import java.util.ArrayList;
import java.util.List;

/**
 * 豁免查找器
 *
 */

public class ExemptViewSearcher {
    /**
     * Cached from bindView at construction. It stays null when no view was given, and then every
     * guarded lookup throws IllegalArgumentException.
     */
    private LinearLayout bindViewContainer;
    private InsuranceView bindView;

    public ExemptViewSearcher(InsuranceView bindView) {
        this.bindView = bindView;
        if (bindView != null) {
            this.bindViewContainer = bindView.getContainer();
        }
    }

    /**
     * True when there is no container or it has no children, so callers can skip a search that
     * would throw or return nothing.
     */
    public boolean checkContainerNull(){
        return bindViewContainer == null || (bindViewContainer != null && bindViewContainer.getChildCount() <= 0);
    }
    /**
     * 获取当前family的所有产品列表
     * @return 产品列表
     */
    public List<InsuranceEntity> getAllProductsData() {
        if(bindViewContainer == null) throw new IllegalArgumentException("bindViewContainer is null, please bind a valid InsuranceView first");
        // The list comes from the view itself rather than from the cells in the container, though
        // the guard above still requires the container.
        return bindView.getProductsData();
    }

    public InsuranceCellView getLastCellView(){
        int productCount = bindViewContainer.getChildCount();
        // With an empty container this asks for index -1, for which ViewGroup.getChildAt returns
        // null.
        return (InsuranceCellView) bindViewContainer.getChildAt(productCount -1);
    }
    /**
     * 获取豁免类型为1的所有豁免险
     * @return 豁免险列表
     */
    public List<InsuranceCellView> getExemptViewsForApplicant() {
        if(bindViewContainer == null) throw new IllegalArgumentException("bindViewContainer is null");
        List<InsuranceCellView> result = new ArrayList<>();

        int productCount = bindViewContainer.getChildCount();
        for (int index = 0; index < productCount; index++){
            InsuranceCellView productView = (InsuranceCellView) bindViewContainer.getChildAt(index);
            if(productView != null){
                InsuranceEntity productEntity = productView.getData();
                // Only exemption products whose exemption type is exactly 1 are kept. Other types,
                // and cells without data, are skipped.
                if(productEntity != null && productEntity.isExemption() && productEntity.getExemptionType() ==1){
                    result.add(productView);
                }
            }
        }

        return result;
    }

    /**
     * 获取可豁免指定产品的所有豁免险
     * @param pivot 被豁免的产品
     * @return 豁免险列表
     */
    public List<InsuranceCellView> getExemptViews(InsuranceEntity pivot) {
        if(bindViewContainer == null) throw new IllegalArgumentException("bindViewContainer is null, please set a valid InsuranceView");
        List<InsuranceCellView> result = new ArrayList<>();

        int productCount = bindViewContainer.getChildCount();
        for (int index = 0; index < productCount; index++){
            InsuranceCellView productView = (InsuranceCellView) bindViewContainer.getChildAt(index);
            if(productView != null){
                InsuranceEntity productEntity = productView.getData();
                if(productEntity != null && productEntity.isExemption()){
                    List<String> exemptList = productEntity.exemptProduct;
                    // A null pivot never matches, so the result is then empty. Example: a rider
                    // listing ["A1"] is returned for a pivot with planCode "A1", while one listing
                    // ["*"] is returned for any main product but not for an attached one.
                    if(exemptList != null && pivot != null && exemptList.contains(pivot.planCode)){
                        result.add(productView);
                    }
                    // The "*" entry matches any pivot that is a main product; for other products
                    // only an exact planCode entry matches. A rider is listed once either way.
                    else if(exemptList != null && pivot != null && pivot.isMain() && exemptList.contains("*")){
                        result.add(productView);
                    }
                }
            }
        }

        return result;
    }

    /**
     * 获取所有豁免险
     * @return 豁免险列表
     */
    public List<InsuranceCellView> getAllExemptViews() {
        if(bindViewContainer == null) throw new IllegalArgumentException("bindViewContainer is null, please set a valid InsuranceView");
        List<InsuranceCellView> result = new ArrayList<>();

        int productCount = bindViewContainer.getChildCount();
        for (int index = 0; index < productCount; index++){
            InsuranceCellView productView = (InsuranceCellView) bindViewContainer.getChildAt(index);
            if(productView != null){
                InsuranceEntity productEntity = productView.getData();
                // Every exemption product is kept, whatever its type or the plan codes it exempts.
                if(productEntity != null && productEntity.isExemption()){
                    result.add(productView);
                }
            }
        }

        return result;
    }
}
