/*
 * Holds the detail of one insurance product as a plain bean with getters and setters, plus two
 * nested beans for a model map and a default insured person. The coverage, premium, coverage
 * period and payment period fields are not only set directly but also derived by parseOptions.
 * parseOptions scans the options list, copies values out of entries whose field name matches, then
 * asks each required add-on risk to parse its own options. Those derived fields keep whatever the
 * setters left in them until parseOptions runs, so it must be called after options is populated.
 * Calling it again overwrites them from the current list wherever a matching entry exists.
 */
package com.calvivik.m.proposal_v2.dao.response;

import com.calvivik.m.proposal_v2.bean.InsuranceOption;

import java.util.List;

public class ResponseMainDetail {

    private int brandId;
    private int productId;
    private int productCategoryId;
    private String productCode;
    private int compositionProperty;
    private String contractProperty;
    private int hasDividends;
    private ModelMapBean modelMap;

    private String name;
    private String shortName;
    private String brandName;
    private String brandShortName;
    /**
     * Typed as Object, so whatever the populating code supplies is kept as it is, and callers must
     * check the runtime type before using it.
     */
    private Object brandMiniLogo;
    private String thumbnail;
    private String description;
    private Object dateForSaleStart;
    private String categoryName;
    /**
     * premium and coverage are filled by parseOptions from the matching option's value, or from
     * its display name when the value is null or empty.
     */
    private String premium;
    /**
     * Each period pair keeps the option's display name here and its raw value in the matching
     * Value field; unlike coverage and premium, neither one falls back to the other.
     */
    private String coveragePeriod;
    private String coveragePeriodValue;
    private String paymentPeriod;
    private String paymentPeriodValue;
    private String coverage;
    /**
     * Source list for parseOptions, which skips null entries in it.
     */
    private List<InsuranceOption> options;
    private DefaultInsuredBean defaultInsured;
    /**
     * parseOptions parses each of these add-on risks' own options, but only when this product's
     * options list is non-empty.
     */
    private List<ResponseAttach> necessaryAddRisk;
    private String accSex;
    private String accMinAge;
    private String accMaxAge;
    private String accOccupation;

    private BusinessConfig businessConfig;

    public String getAccMaxAge() {
        return accMaxAge;
    }

    public String getAccMinAge() {
        return accMinAge;
    }

    public String getAccOccupation() {
        return accOccupation;
    }

    public String getAccSex() {
        return accSex;
    }

    public List<ResponseAttach> getAutoSelectRisk() {
        return autoSelectRisk;
    }

    /**
     * Read and written only through its accessors; parseOptions never touches these attachments.
     */
    private List<ResponseAttach> autoSelectRisk;

    public int getBrandId() {
        return brandId;
    }

    public Object getBrandMiniLogo() {
        return brandMiniLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandShortName() {
        return brandShortName;
    }

    public BusinessConfig getBusinessConfig() {
        return businessConfig;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCompositionProperty() {
        return compositionProperty;
    }

    public String getContractProperty() {
        return contractProperty;
    }

    public String getCoverage() {
        return coverage;
    }

    public String getCoveragePeriod() {
        return coveragePeriod;
    }

    public String getCoveragePeriodValue() {
        return coveragePeriodValue;
    }

    public Object getDateForSaleStart() {
        return dateForSaleStart;
    }

    public DefaultInsuredBean getDefaultInsured() {
        return defaultInsured;
    }

    public String getDescription() {
        return description;
    }

    public int getHasDividends() {
        return hasDividends;
    }

    public ModelMapBean getModelMap() {
        return modelMap;
    }

    public String getName() {
        return name;
    }

    public List<ResponseAttach> getNecessaryAddRisk() {
        return necessaryAddRisk;
    }

    public List<InsuranceOption> getOptions() {
        return options;
    }

    public String getPaymentPeriod() {
        return paymentPeriod;
    }

    public String getPaymentPeriodValue() {
        return paymentPeriodValue;
    }

    public String getPremium() {
        return premium;
    }

    public int getProductCategoryId() {
        return productCategoryId;
    }

    public String getProductCode() {
        return productCode;
    }

    public int getProductId() {
        return productId;
    }

    public String getShortName() {
        return shortName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void parseOptions(){
        // A null or empty options list makes parseOptions do nothing, leaving the derived fields
        // and the add-on risks untouched.
        if(options!=null&&options.size()!=0){
            // Options are applied in list order, so when two entries share a field name the later
            // one wins; for example, two Premium entries with values "10" and "20" leave premium
            // as "20".
            for (InsuranceOption option : options) {
                if(option!=null){
                    loadOption(option);
                }
            }
            // Each non-null add-on risk fills its own derived fields through its own parseOptions.
            if(necessaryAddRisk!=null&&necessaryAddRisk.size()!=0){
                for (ResponseAttach attach : necessaryAddRisk) {
                    if(attach!=null){
                        attach.parseOptions();
                    }
                }
            }
        }
    }

    // Coverage and premium fall back to the display name when the option has no value.
    private void loadOption(InsuranceOption option) {
        // fieldName must be non-null, because equals is called on it and a null throws
        // NullPointerException. Matching is case-sensitive, and the four checks are independent
        // ifs, so an entry with any other name changes nothing.
        if(option.fieldName.equals("Coverage")){
            coverage=option.value;
            // Example: value null and displayName "100000" gives coverage "100000"; value "200000"
            // is used as it is and the display name is ignored.
            if(coverage==null||"".equals(coverage)){
                coverage=option.displayName;
            }
        }
        if(option.fieldName.equals("Premium")){
            premium=option.value;
            if(premium==null||"".equals(premium)){
                premium=option.displayName;
            }
        }
        if(option.fieldName.equals("CoveragePeriod")){
            // Example: displayName "20 years" and value "20" give coveragePeriod "20 years" and
            // coveragePeriodValue "20"; a null value is stored as null with no fallback.
            coveragePeriod=option.displayName;
            coveragePeriodValue=option.value;
        }
        if(option.fieldName.equals("PaymentPeriod")){
            paymentPeriod=option.displayName;
            paymentPeriodValue=option.value;
        }
    }

    public void setAccMaxAge(String accMaxAge) {
        this.accMaxAge = accMaxAge;
    }

    public void setAccMinAge(String accMinAge) {
        this.accMinAge = accMinAge;
    }

    public void setAccOccupation(String accOccupation) {
        this.accOccupation = accOccupation;
    }

    public void setAccSex(String accSex) {
        this.accSex = accSex;
    }

    public void setAutoSelectRisk(List<ResponseAttach> autoSelectRisk) {
        this.autoSelectRisk = autoSelectRisk;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandMiniLogo(Object brandMiniLogo) {
        this.brandMiniLogo = brandMiniLogo;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandShortName(String brandShortName) {
        this.brandShortName = brandShortName;
    }

    public void setBusinessConfig(BusinessConfig businessConfig) {
        this.businessConfig = businessConfig;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCompositionProperty(int compositionProperty) {
        this.compositionProperty = compositionProperty;
    }

    public void setContractProperty(String contractProperty) {
        this.contractProperty = contractProperty;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public void setCoveragePeriod(String coveragePeriod) {
        this.coveragePeriod = coveragePeriod;
    }

    public void setCoveragePeriodValue(String coveragePeriodValue) {
        this.coveragePeriodValue = coveragePeriodValue;
    }

    public void setDateForSaleStart(Object dateForSaleStart) {
        this.dateForSaleStart = dateForSaleStart;
    }

    public void setDefaultInsured(DefaultInsuredBean defaultInsured) {
        this.defaultInsured = defaultInsured;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasDividends(int hasDividends) {
        this.hasDividends = hasDividends;
    }

    public void setModelMap(ModelMapBean modelMap) {
        this.modelMap = modelMap;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNecessaryAddRisk(List<ResponseAttach> necessaryAddRisk) {
        this.necessaryAddRisk = necessaryAddRisk;
    }

    public void setOptions(List<InsuranceOption> options) {
        this.options = options;
    }

    public void setPaymentPeriod(String paymentPeriod) {
        this.paymentPeriod = paymentPeriod;
    }

    public void setPaymentPeriodValue(String paymentPeriodValue) {
        this.paymentPeriodValue = paymentPeriodValue;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public void setProductCategoryId(int productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Two separate string lists; nothing in this class checks that they have the same length or
     * order.
     */
    public static class ModelMapBean {
        private List<String> key;
        private List<String> value;

        public List<String> getKey() {
            return key;
        }

        public List<String> getValue() {
            return value;
        }

        public void setKey(List<String> key) {
            this.key = key;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }

    /**
     * Default insured person; age is a float, while sex and profession are ints whose values this
     * class does not interpret.
     */
    public static class DefaultInsuredBean {

        private int profession;
        private int sex;
        private float age;

        public float getAge() {
            return age;
        }

        public int getProfession() {
            return profession;
        }

        public int getSex() {
            return sex;
        }

        public void setAge(float age) {
            this.age = age;
        }

        public void setProfession(int profession) {
            this.profession = profession;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
