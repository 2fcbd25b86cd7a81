/*
 * Insurance product model holding product identity, the four main options, extra options,
 * eligibility limits, exemption settings and the ids of the insured people it belongs to.
 * featureData is the flat option list: parseFeatureData splits it into the coverage, premium and
 * period fields plus extraData, and reparseFeatureData rebuilds it from them. The copy constructor
 * creates new option objects and lists, so editing a copy's options or lists does not change the
 * source.
 */
package com.calvivik.m.proposal_v2.bean;

import android.text.TextUtils;

import com.calvivik.m.proposal_v2.base.StringExtractBase;
import com.calvivik.m.proposal_v2.dao.response.BusinessConfig;

import base.common.core.lib.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 保险产品
 * </pre>
 */
public class InsuranceEntity extends StringExtractBase {
    public int sort;
    /**
     * A value of 1 marks a main product, as read by isMain(); any other value counts as not main.
     */
    public int isMain;

    public int productId;
    public String productName;

    public int brandId;
    public String thumbnail;
    public String planCode;


    public InsuranceOption coverage;
    public InsuranceOption premium;
    public InsuranceOption coveragePeriod;
    public InsuranceOption paymentPeriod;

    public BusinessConfig businessConfig;

    public List<InsuranceOption> featureData;
    public List<InsuranceOption> extraData;

    public boolean isEnabled;
    public boolean isBindingMain;

    public String accOccupation;
    public String accSex;
    public String accMinAge;
    public String accMaxAge;

    public String description;
    public String waringMessage;

    public int shouldSaveClient;

    /**
     * isExemption checks for riskType 2, and getExemptionType compares exemptPerson with
     * "Applicant" and "Insured".
     */
    public int riskType;
    public String exemptCategory;   // 豁免类型
    public String exemptType;
    public String exemptPerson;     // 豁免主体
    public List<String> exemptProduct;
    public List<String> insuredIds;
    public boolean isValidAccordingToInsuredEntityAndInsuranceEntity;



    public InsuranceEntity() {
    }

    /**
     * Copies the option fields, featureData and extraData as new InsuranceOption objects and the
     * id lists as new lists; businessConfig goes through its own copy constructor. The copied
     * coverage and its featureData entry become separate objects, so call reparseFeatureData if
     * they must be shared again. Every list field is non-null in the copy, even when the source's
     * was null.
     */
    public InsuranceEntity(InsuranceEntity entity) {
        this.isValidAccordingToInsuredEntityAndInsuranceEntity = entity.isValidAccordingToInsuredEntityAndInsuranceEntity;
        this.accMaxAge = entity.accMaxAge;
        this.accMinAge = entity.accMinAge;
        this.accOccupation = entity.accOccupation;
        this.accSex = entity.accSex;
        this.businessConfig = null == entity.businessConfig ? null : new BusinessConfig(entity.businessConfig);
        this.shouldSaveClient = entity.shouldSaveClient;
        this.brandId = entity.brandId;
        this.productId = entity.productId;
        this.productName = entity.productName;
        this.isMain = entity.isMain;
        this.thumbnail = entity.thumbnail;
        this.description = entity.description;
        this.sort = entity.sort;
        this.coverage = null == entity.coverage ? null : new InsuranceOption(entity.coverage);
        this.premium = null == entity.premium ? null : new InsuranceOption(entity.premium);
        this.coveragePeriod = null == entity.coveragePeriod ? null : new InsuranceOption(entity.coveragePeriod);
        this.paymentPeriod = null == entity.paymentPeriod ? null : new InsuranceOption(entity.paymentPeriod);
        this.isEnabled = entity.isEnabled;
        this.waringMessage = entity.waringMessage;
        isBindingMain = entity.isBindingMain;
        this.planCode = entity.planCode;

        this.riskType = entity.riskType;
        this.exemptCategory = entity.exemptCategory;
        this.exemptType = entity.exemptType;
        this.exemptPerson = entity.exemptPerson;

        this.insuredIds = new ArrayList<>();
        if (null != entity.insuredIds){
            for (String id: entity.insuredIds){
                this.insuredIds.add(id);
            }
        }


        this.exemptProduct = new ArrayList<>();
        if (null != entity.exemptProduct){
            for (String id : entity.exemptProduct){
                this.exemptProduct.add(id);
            }
        }

        this.featureData = new ArrayList<>();
        if (null != entity.featureData){
            for (InsuranceOption option: entity.featureData){
                this.featureData.add(new InsuranceOption(option));
            }
        }

        this.extraData = new ArrayList<>();
        if (null != entity.extraData){
            for (InsuranceOption option: entity.extraData){
                this.extraData.add(new InsuranceOption(option));
            }
        }
    }

    /**
     * Ignores null or empty ids and creates the list on first use; duplicate ids are added again.
     */
    public void addInsuredIdBelong(String insuredId){
        if (TextUtils.isEmpty(insuredId)){
            return;
        }

        if (null == insuredIds){
            insuredIds = new ArrayList<>();
        }

        insuredIds.add(insuredId);
    }

    /**
     * Leaves extraData as an empty, non-null list, which addExtraItem needs before it will add
     * anything.
     */
    public void resetExtras(){
        if (null == extraData){
            extraData = new ArrayList<>();
        }else {
            extraData.clear();
        }
    }

    public String getAccMaxAge() {
        return accMaxAge;
    }

    public void setAccMaxAge(String accMaxAge) {
        this.accMaxAge = accMaxAge;
    }

    public String getAccMinAge() {
        return accMinAge;
    }

    public void setAccMinAge(String accMinAge) {
        this.accMinAge = accMinAge;
    }

    public String getAccOccupation() {
        return accOccupation;
    }

    public void setAccOccupation(String accOccupation) {
        this.accOccupation = accOccupation;
    }

    public String getAccSex() {
        return accSex;
    }

    public void setAccSex(String accSex) {
        this.accSex = accSex;
    }

    public BusinessConfig getBusinessConfig() {
        return businessConfig;
    }

    public void setBusinessConfig(BusinessConfig businessConfig) {
        this.businessConfig = businessConfig;
    }

    @Override
    public String getDisplayName() {
        return productName;
    }

    public boolean isMain() {
        return isMain == 1;
    }

    public boolean isValidAccordingToInsuredEntityAndInsuranceEntity() {
        return isValidAccordingToInsuredEntityAndInsuranceEntity;
    }

    public void setValidAccordingToInsuredEntityAndInsuranceEntity(boolean isValidAccordingToInsuredEntityAndInsuranceEntity) {
        this.isValidAccordingToInsuredEntityAndInsuranceEntity = isValidAccordingToInsuredEntityAndInsuranceEntity;
    }

    public boolean isExemption() {
        return riskType == 2;
    }

    // 1: applicant exemption, 2: insured exemption, 0: none
    public int getExemptionType() {
        if ("Applicant".equals(exemptPerson)) {
            return 1;
        } else if ("Insured".equals(exemptPerson)) {
            return 2;
        }
        return 0;
    }

    /**
     * Assigns each main option by exact fieldName, with later duplicates overwriting earlier ones;
     * anything else is logged and appended to extraData, and the fields share their objects with
     * the list entries. extraData is not cleared first, so a second call appends the extras again
     * unless resetExtras runs in between. A null or empty featureData leaves every field as it
     * was.
     */
    public void parseFeatureData() {
        if (null == featureData || featureData.size() == 0){
            return;
        }
        for (InsuranceOption option: featureData){
            if (null == option){
                continue;
            }
            if ("Coverage".equals(option.fieldName)){
                coverage = option;
            }else if ("Premium".equals(option.fieldName)){
                premium = option;
            }else if ("CoveragePeriod".equals(option.fieldName)){
                coveragePeriod = option;
            }else if ("PaymentPeriod".equals(option.fieldName)){
                paymentPeriod = option;
            }
            else {
                AppLogger.log("->" + option.toString());
                if (null == extraData){
                    extraData = new ArrayList<>();
                }
                extraData.add(option);
            }
        }

    }


    /**
     * Rebuilds featureData as Coverage, Premium, CoveragePeriod, PaymentPeriod followed by
     * extraData, so the first four slots always exist. A missing main option becomes a blank
     * option with empty strings, not null; running parseFeatureData afterwards would then send
     * those blanks into extraData, since their empty fieldName matches no main name.
     */
    public void reparseFeatureData() {
        if (null == featureData){
            featureData = new ArrayList<>();
        }else {
            featureData.clear();
        }
        featureData.add(null == coverage ? new InsuranceOption() : coverage);
        featureData.add(null == premium ? new InsuranceOption() : premium);
        featureData.add(null == coveragePeriod?  new InsuranceOption() : coveragePeriod);
        featureData.add(null == paymentPeriod ? new InsuranceOption() : paymentPeriod);

        if (null != extraData && extraData.size() > 0){
            featureData.addAll(extraData);
        }
    }

    /**
     * Drops the option when extraData is null, so resetExtras or addExtraData must have set a list
     * first.
     */
    public void addExtraItem(InsuranceOption option){
        if (null == option || null == extraData){
            return;
        }
        extraData.add(option);
    }

    /**
     * Empties the old list in place, so any other holder of that list sees it cleared. It then
     * keeps a reference to the given list without copying it, and null is accepted.
     */
    public void addExtraData(List<InsuranceOption> data){
        if (null != extraData){
            extraData.clear();
        }
        extraData = data;
    }
}
