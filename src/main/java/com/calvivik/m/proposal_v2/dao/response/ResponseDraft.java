/*
 * Holds a proposal draft as received: draft-level fields plus nested agent, applicant, insured and
 * risk beans, with getters and setters. The getProposal methods turn these beans into the page's
 * ApplicantEntity, InsuredEntity and InsuranceEntity objects. getProposalAllInsured converts every
 * insured through convertInsuredBeanToInsuredEntity, which converts each risk through
 * convertRiskBeanToInsuranceEntity. getProposalFirstInsured and getProposalRisks read only the
 * first insured and map its fields inline. None of these methods caches or changes the beans, so
 * each call reads the current fields and builds new entities.
 */
package com.calvivik.m.proposal_v2.dao.response;

import com.calvivik.m.proposal_v2.bean.ApplicantEntity;
import com.calvivik.m.proposal_v2.bean.InsuranceEntity;
import com.calvivik.m.proposal_v2.bean.InsuranceOption;
import com.calvivik.m.proposal_v2.bean.InsuredEntity;

import java.util.ArrayList;
import java.util.List;

public class ResponseDraft {

    private AgentBean agent;
    private ApplicantBean applicant;
    /**
     * An int, so it is 0 when never set; getProposalRisks stamps this draft-level value on every
     * product it builds, while the risk's own brandId is not read.
     */
    private int brandId;
    private String description;
    /**
     * Totals are kept as strings as received; none of the conversion methods parse or read them.
     */
    private String totalCoverage;
    private String totalPremium;
    private List<InsuredBean> insured;
    /**
     * Element type is left open as a wildcard list; the conversion methods in this class do not
     * read it.
     */
    private List<?> message;
    private String pickNum;
    private String proposalName;
    private String thumbnail;


    /**
     * 转换方法，作用为接口返回的数据实体，转化为投保单实体，供页面使用
     *
     * 目前来说只需要转化投保人，被保人，产品
     */

    public ApplicantEntity getProposalApplicant() {

        // With no applicant there is nothing to convert, so callers get null rather than an empty
        // entity and must check for it.
        if (applicant == null) {
            return null;
        }

        // Copies id, name, sex, age and birthday only; the applicant's phone and the agent's
        // details are not carried into the entity.
        ApplicantEntity applicantEntity = new ApplicantEntity();
        applicantEntity.clientAccountId = applicant.getClientAccountId();
        applicantEntity.name = applicant.getName();
        applicantEntity.sex = applicant.getSex();
        applicantEntity.age = applicant.getAge();
        applicantEntity.birthday = applicant.getBirthday();

        return applicantEntity;
    }

    /**
     * Precondition: insuredBean is non-null, and profession and relation hold decimal integers. If
     * either fails, this method throws, and so does getProposalAllInsured, which calls it for every
     * entry. A missing risk list gives an empty one, and null risks are skipped.
     */
    private InsuredEntity convertInsuredBeanToInsuredEntity(InsuredBean insuredBean) {

        InsuredEntity insuredEntity = new InsuredEntity();

        insuredEntity.clientAccountId = "";   //这里ID需要给空
        insuredEntity.name = insuredBean.getName();
        insuredEntity.sex = insuredBean.getSex();
        insuredEntity.age = insuredBean.getAge();
        insuredEntity.birthday = insuredBean.getBirthday();
        // Integer.valueOf does not trim, so "07" gives 7 but " 7" with a leading space throws
        // NumberFormatException.
        insuredEntity.profession = Integer.valueOf(insuredBean.getProfession());   //这里需要将String 转为 int
        insuredEntity.relation = Integer.valueOf(insuredBean.getRelation());  //这里需要将String 转为 int


        // The entity receives a newly built list further down, never this source list, so later
        // changes to the bean's risks do not show in a converted entity.
        List<InsuredBean.RiskBean> riskBeanList = insuredBean.getRisk();
        if (riskBeanList == null) {
            riskBeanList = new ArrayList<>();
        }

        List<InsuranceEntity> insuranceEntityList = new ArrayList<>();

        // The entity list follows the source order, null risks left out.
        for (InsuredBean.RiskBean risk : riskBeanList) {

            if (risk == null) {
                continue;
            }

            // This helper leaves brandId, shouldSaveClient and the acc fields unset, unlike the
            // inline mapping in getProposalRisks, so entities from the two paths differ in those
            // fields.
            InsuranceEntity insuranceEntity = convertRiskBeanToInsuranceEntity(risk);
            insuranceEntityList.add(insuranceEntity);

        }

        insuredEntity.risk = insuranceEntityList;

        return insuredEntity;

    }


    /**
     * 转化全部被保人
     *
     * @return
     */
    public List<InsuredEntity> getProposalAllInsured() {

        // A null or empty list gives null, not an empty list, while a list of only null entries,
        // such as [null, null], passes this check and yields an empty list.
        if (insured == null || insured.size() == 0) {
            return null;
        }

        List<InsuredEntity> insuredEntityList = new ArrayList<>();

        // Source order is kept, and each non-null insured is converted with its full risk list;
        // one bad profession or relation string throws out of the whole call, with no partial
        // result.
        for (InsuredBean insuredBean : insured) {

            if (insuredBean == null) {
                continue;
            }

            InsuredEntity insuredEntity = convertInsuredBeanToInsuredEntity(insuredBean);
            insuredEntityList.add(insuredEntity);
        }

        return insuredEntityList;

    }

    /**
     * 主被保人
     *
     * @return
     */
    public InsuredEntity getProposalFirstInsured() {

        if (insured == null || insured.size() == 0) {
            return null;
        }

        // Only index 0 counts as the main insured; if it is null the method returns null even when
        // later entries hold data.
        InsuredBean insuredBean = insured.get(0);

        if (insuredBean == null) {
            return null;
        }

        // Built inline rather than through convertInsuredBeanToInsuredEntity, so no risk list is
        // attached here; the same parse rules apply, so a null or non-numeric profession or
        // relation throws NumberFormatException.
        InsuredEntity insuredEntity = new InsuredEntity();

        insuredEntity.clientAccountId = "";   //这里ID需要给空
        insuredEntity.name = insuredBean.getName();
        insuredEntity.sex = insuredBean.getSex();
        insuredEntity.age = insuredBean.getAge();
        insuredEntity.birthday = insuredBean.getBirthday();
        insuredEntity.profession = Integer.valueOf(insuredBean.getProfession());   //这里需要将String 转为 int
        insuredEntity.relation = Integer.valueOf(insuredBean.getRelation());  //这里需要将String 转为 int

        return insuredEntity;


    }

    /**
     * Maps one risk to a product entity; the risk must be non-null, since its getters are called
     * at once, which is why getProposalAllInsured's helper skips null entries before calling.
     */
    private InsuranceEntity convertRiskBeanToInsuranceEntity(InsuredBean.RiskBean risk) {
        InsuranceEntity insuranceEntity = new InsuranceEntity();

        insuranceEntity.productId = risk.getProductId();
        insuranceEntity.productName = risk.getProductName();
        insuranceEntity.thumbnail = risk.getThumbnail();
        insuranceEntity.isMain = risk.getIsMain();


        // isMain is copied as is, and only the value 2 also sets isBindingMain; for example isMain
        // 2 gives isMain 2 with isBindingMain true, while 0, 1 or any other value leaves
        // isBindingMain at the entity's default.
        if (risk.getIsMain() == 2) {
            insuranceEntity.isBindingMain = true;
        }

        insuranceEntity.sort = risk.getSort();

        // featureData is put on the entity before parseFeatureData is called, so the call runs
        // with this risk's list already set.
        insuranceEntity.featureData = risk.getFeatureData();
        insuranceEntity.parseFeatureData();  //话语转化


        InsuredBean.RiskBean.ExtendJsonBean extendJsonBean = risk.getExtendJson();

        // A risk without extendJson is still converted; its plan and exemption fields simply stay
        // at the entity's defaults.
        if (extendJsonBean != null) {
            // These private fields are read directly, which Java allows inside one top-level
            // class, so changes to ExtendJsonBean's getters do not affect this mapping.
            insuranceEntity.planCode = extendJsonBean.planCode;
            insuranceEntity.riskType = extendJsonBean.riskType;
            insuranceEntity.exemptCategory = extendJsonBean.exemptCategory;
            insuranceEntity.exemptType = extendJsonBean.exemptType;
            insuranceEntity.exemptPerson = extendJsonBean.exemptPerson;
            insuranceEntity.exemptProduct = extendJsonBean.exemptProduct;
            insuranceEntity.businessConfig = extendJsonBean.businessConfig;
        }
        return insuranceEntity;
    }


    /**
     * 产品
     */
    public List<InsuranceEntity> getProposalRisks() {

        // Returns null when there is no insured, when the first insured is null, or when its risk
        // list is null or empty; a list holding only null risks instead gives an empty list.
        if (insured == null || insured.size() == 0) {
            return null;
        }

        // Products come only from the first insured's risks; risks listed under any other insured
        // are ignored by this method.
        InsuredBean insuredBean = insured.get(0);
        if (insuredBean == null) {
            return null;
        }

        List<InsuredBean.RiskBean> riskBeanList = insuredBean.getRisk();

        if (riskBeanList == null || riskBeanList.size() == 0) {
            return null;
        }

        List<InsuranceEntity> insuranceEntityList = new ArrayList<>();

        for (InsuredBean.RiskBean risk : riskBeanList) {

            if (risk == null) {
                continue;
            }

            // Repeats convertRiskBeanToInsuranceEntity's mapping inline and adds brandId,
            // shouldSaveClient and the acc fields, so a change to one mapping does not reach the
            // other.
            InsuranceEntity insuranceEntity = new InsuranceEntity();

            insuranceEntity.productId = risk.getProductId();
            insuranceEntity.productName = risk.getProductName();
            insuranceEntity.thumbnail = risk.getThumbnail();
            insuranceEntity.isMain = risk.getIsMain();

            // The draft's brandId, not risk.getBrandId(), so every product in the list gets the
            // same value.
            insuranceEntity.brandId = brandId;

            if (risk.getIsMain() == 2) {
                insuranceEntity.isBindingMain = true;
            }

            insuranceEntity.sort = risk.getSort();

            insuranceEntity.featureData = risk.getFeatureData();
            insuranceEntity.parseFeatureData();  //话语转化


            InsuredBean.RiskBean.ExtendJsonBean extendJsonBean = risk.getExtendJson();

            if (extendJsonBean != null) {
                insuranceEntity.planCode = extendJsonBean.planCode;
                insuranceEntity.riskType = extendJsonBean.riskType;
                insuranceEntity.exemptCategory = extendJsonBean.exemptCategory;
                insuranceEntity.exemptType = extendJsonBean.exemptType;
                insuranceEntity.exemptPerson = extendJsonBean.exemptPerson;
                insuranceEntity.exemptProduct = extendJsonBean.exemptProduct;

                insuranceEntity.businessConfig = extendJsonBean.businessConfig;
                insuranceEntity.shouldSaveClient= extendJsonBean.shouldSaveClient;
                // The acc values are strings and are copied without parsing, so any format they
                // carry passes through to the entity unchanged.
                insuranceEntity.accSex = extendJsonBean.getAccSex();
                insuranceEntity.accMaxAge = extendJsonBean.getAccMaxAge();
                insuranceEntity.accMinAge = extendJsonBean.getAccMinAge();
                insuranceEntity.accOccupation = extendJsonBean.getAccOccupation();

            }


            insuranceEntityList.add(insuranceEntity);

        }


        return insuranceEntityList;
    }






    public AgentBean getAgent() {
        return agent;
    }

    public ApplicantBean getApplicant() {
        return applicant;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by the next call to any
     * conversion method.
     */
    public List<InsuredBean> getInsured() {
        return insured;
    }

    public List<?> getMessage() {
        return message;
    }

    public String getPickNum() {
        return pickNum;
    }

    public String getProposalName() {
        return proposalName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTotalCoverage() {
        return totalCoverage;
    }

    public String getTotalPremium() {
        return totalPremium;
    }

    public void setAgent(AgentBean agent) {
        this.agent = agent;
    }

    public void setApplicant(ApplicantBean applicant) {
        this.applicant = applicant;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores the given list as is; the conversion methods read it on each call and keep no cached
     * result, so setting a new list takes effect at once.
     */
    public void setInsured(List<InsuredBean> insured) {
        this.insured = insured;
    }

    public void setMessage(List<?> message) {
        this.message = message;
    }

    public void setPickNum(String pickNum) {
        this.pickNum = pickNum;
    }

    public void setProposalName(String proposalName) {
        this.proposalName = proposalName;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTotalCoverage(String totalCoverage) {
        this.totalCoverage = totalCoverage;
    }

    public void setTotalPremium(String totalPremium) {
        this.totalPremium = totalPremium;
    }

    public static class AgentBean {

        private String link;
        private String name;
        private String phone;
        private String portrait;

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }
    }

    /**
     * Of these fields only phone is not copied by getProposalApplicant; age and sex are ints and
     * read as 0 when never set.
     */
    public static class ApplicantBean {
        private int age;

        private int sex;
        private String birthday;
        private String clientAccountId;
        private String name;
        private String phone;

        public int getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getClientAccountId() {
            return clientAccountId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getSex() {
            return sex;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setClientAccountId(String clientAccountId) {
            this.clientAccountId = clientAccountId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }


    /**
     * profession and relation are held as strings but must contain decimal integers, because both
     * conversion paths parse them with Integer.valueOf.
     */
    public static class InsuredBean {

        private int age;
        private String birthday;
        private String name;
        private String profession;
        private String relation;
        /**
         * May be null: getProposalAllInsured then gives the insured an empty risk list, while
         * getProposalRisks returns null for the first insured.
         */
        private List<RiskBean> risk;
        private int sex;


        public int getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getName() {
            return name;
        }

        public String getProfession() {
            return profession;
        }

        public String getRelation() {
            return relation;
        }

        public List<RiskBean> getRisk() {
            return risk;
        }

        public int getSex() {
            return sex;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public void setRisk(List<RiskBean> risk) {
            this.risk = risk;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * The conversions here read productId, productName, thumbnail, isMain, sort, featureData
         * and extendJson from a risk; the other fields are only held and exposed through
         * accessors.
         */
        public static class RiskBean {

            private List<?> benefit;
            private int brandId;
            private ExtendJsonBean extendJson;
            private List<InsuranceOption> featureData;
            /**
             * The conversions treat the value 2 as marking a product bound to the main one and set
             * isBindingMain for it.
             */
            private int isMain;
            private int productId;
            private String productName;
            private SearchDataBean searchData;
            private int sort;
            private String thumbnail;


            public List<?> getBenefit() {
                return benefit;
            }

            public int getBrandId() {
                return brandId;
            }

            public ExtendJsonBean getExtendJson() {
                return extendJson;
            }

            public List<InsuranceOption> getFeatureData() {
                return featureData;
            }

            public int getIsMain() {
                return isMain;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public SearchDataBean getSearchData() {
                return searchData;
            }

            public int getSort() {
                return sort;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setBenefit(List<?> benefit) {
                this.benefit = benefit;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public void setExtendJson(ExtendJsonBean extendJson) {
                this.extendJson = extendJson;
            }

            public void setFeatureData(List<InsuranceOption> featureData) {
                this.featureData = featureData;
            }

            public void setIsMain(int isMain) {
                this.isMain = isMain;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setSearchData(SearchDataBean searchData) {
                this.searchData = searchData;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            /**
             * The outer class reads these fields directly rather than through the getters, so the
             * accessors below serve other callers.
             */
            public static class ExtendJsonBean {

                /**
                 * The acc limits are strings; nothing in this class parses them or checks min
                 * against max.
                 */
                private String accMaxAge;

                private String accMinAge;
                private String accOccupation;
                private String accSex;
                private String exemptCategory;
                private String exemptPerson;
                private String exemptType;
                private String planCode;
                private int riskType;
                private BusinessConfig businessConfig;
                /**
                 * An int defaulting to 0 when absent; only getProposalRisks copies it to the
                 * product entity.
                 */
                private int shouldSaveClient;

                private List<String> exemptProduct; //是投保的免责产品

                public List<String> getExemptProduct() {
                    return exemptProduct;
                }

                public void setExemptProduct(List<String> exemptProduct) {
                    this.exemptProduct = exemptProduct;
                }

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

                public String getExemptCategory() {
                    return exemptCategory;
                }

                public String getExemptPerson() {
                    return exemptPerson;
                }

                public String getExemptType() {
                    return exemptType;
                }

                public String getPlanCode() {
                    return planCode;
                }

                public int getRiskType() {
                    return riskType;
                }

                public BusinessConfig getBusinessConfig() {
                    return businessConfig;
                }

                public int getShouldSaveClient() {
                    return shouldSaveClient;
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

                public void setExemptCategory(String exemptCategory) {
                    this.exemptCategory = exemptCategory;
                }

                public void setExemptPerson(String exemptPerson) {
                    this.exemptPerson = exemptPerson;
                }

                public void setExemptType(String exemptType) {
                    this.exemptType = exemptType;
                }

                public void setPlanCode(String planCode) {
                    this.planCode = planCode;
                }

                public void setRiskType(int riskType) {
                    this.riskType = riskType;
                }

                public void setBusinessConfig(BusinessConfig businessConfig) {
                    this.businessConfig = businessConfig;
                }

                public void setShouldSaveClient(int shouldSaveClient) {
                    this.shouldSaveClient = shouldSaveClient;
                }
            }

            public static class FeatureDataBean {
                /**
                 * displayName : 交费期
                 * fieldName : ip
                 * value : 1
                 */

                private String displayName;
                private String fieldName;
                private int value;

                public String getDisplayName() {
                    return displayName;
                }

                public String getFieldName() {
                    return fieldName;
                }

                public int getValue() {
                    return value;
                }

                public void setDisplayName(String displayName) {
                    this.displayName = displayName;
                }

                public void setFieldName(String fieldName) {
                    this.fieldName = fieldName;
                }

                public void setValue(int value) {
                    this.value = value;
                }
            }

            public static class SearchDataBean {

                private String CShortName;
                private ModelMapBean modelMap;
                private int ProductID;
                private String cName;

                /**
                 * The accessors pair cName with getCName and setCName and CShortName with
                 * getCShortName and setCShortName, so these names differ only in the field's case.
                 */
                public String getCName() {
                    return cName;
                }

                public String getCShortName() {
                    return CShortName;
                }

                public ModelMapBean getModelMap() {
                    return modelMap;
                }

                public int getProductID() {
                    return ProductID;
                }

                public void setCName(String cName) {
                    this.cName = cName;
                }

                public void setCShortName(String CShortName) {
                    this.CShortName = CShortName;
                }

                public void setModelMap(ModelMapBean modelMap) {
                    this.modelMap = modelMap;
                }

                public void setProductID(int ProductID) {
                    this.ProductID = ProductID;
                }

                /**
                 * Holds key and value as two separate string lists; nothing here checks that their
                 * lengths match.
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
            }
        }
    }

}
