/*
 * Carries one wide record whose fields are named for a proposal, its push delivery, an insured
 * person, an applicant and a product, all held side by side in a single flat object. There is no
 * logic here: every field is private and is reached only through a plain getter and setter that
 * store or return the value unchanged, with no validation, conversion or copying. An instance is
 * built in one of two ways: empty through the no-argument constructor and then filled by setters,
 * or in one call through the positional constructor, whose parameters follow the field declaration
 * order. Equality and hashing are inherited from Object, so two instances holding the same values
 * still compare unequal.
 */
package com.calvivik.m.data.bean;

import java.util.Date;

public class ViewDemoProDetail {

    /**
     * Boxed Long, so an unset value reads as null rather than 0, and a caller unboxing it into a
     * long must check for null first.
     */
    private Long productIndex;
    private Long proposalId;
    private String pName;
    /**
     * pType and pState are primitive int, unlike most numeric fields here. They can never be null
     * and read 0 until set, so a 0 from the getter cannot tell an unset value from a stored zero.
     */
    private int pType;
    private int pState;
    private Integer agentId;
    /**
     * Held as text rather than as a Date, so no format is checked and whatever string is set is
     * returned as is. The same holds for expireDate, pushTime and birthday.
     */
    private String createDate;
    private Integer deletedFlag;
    private String proposalThumbnail;
    private Double totalPremium;
    private Integer productCount;
    private String allRelationName;
    private Integer pushAccounter;
    private String pushProposalTag;
    private Integer pushCount;
    private String pushLetter;
    private String pushPhone;
    private String pushEmail;
    private String pushTime;
    private String pushProposalLink;
    /**
     * expireFlag and expireDate are set separately, so nothing here keeps the flag consistent with
     * the date.
     */
    private Integer expireFlag;
    private String expireDate;
    private Long insurantId;
    private String insurantName;
    private Boolean isApplicant;
    private String nickname;
    private String portraitPath;
    /**
     * Primitive int, so it is 0 after the no-argument constructor and never reads as null, unlike
     * the boxed accSex further down.
     */
    private int sex;
    private String birthday;
    private Integer careerCategory;
    private String cellPhone;
    private String email;
    private String cRelationship;
    /**
     * Primitive long, while insurantId above is a boxed Long. Passing a null Long into
     * setApplicantId or the constructor throws NullPointerException during unboxing at the call.
     */
    private long applicantId;
    private String applicantName;
    /**
     * Declared as Integer, so values outside the int range cannot be stored.
     * ViewDemoProUnionInsurant declares productId as Long, so copying between the two beans needs
     * a narrowing conversion.
     */
    private Integer productId;
    private String productName;
    private String shortName;
    private Integer brandID;
    private String brandName;
    private Integer categoryId;
    private String categoryName;
    private Integer isProposaled;
    private Integer contractProperty;
    /**
     * Boxed Boolean, so it can hold null as a third state besides true and false. Using it
     * directly in a condition throws NullPointerException when it is unset.
     */
    private Boolean hasDividents;
    private String guaranteePeriod;
    private String paymentPeriod;
    private String productThumbnail;
    /**
     * The only java.util.Date fields. Both are mutable objects kept by reference, so the setter
     * and the getter hand out the same instance the caller supplied.
     */
    private Date startSellingDate;
    private Date stopSellingDate;
    /**
     * Held as one String; this class does no splitting into separate values.
     */
    private String saleChannelIDs;
    private Integer compositionProperty;
    /**
     * Nothing checks that minAge is at most maxAge, and either may be null.
     */
    private Integer minAge;
    private Integer maxAge;
    private Integer accSex;
    private Integer accOccupation;
    private Integer localProductVersion;
    private Integer localResourceVersion;
    private String description;
    private String modelMap;
    private Boolean isMainProduct;
    /**
     * Kept as raw text and never parsed here, so malformed JSON is stored and returned without
     * error.
     */
    private String jsonProductOptions;
    /**
     * No relation between premium, totalPremium and coverage is computed or enforced here; each is
     * set independently.
     */
    private Double premium;
    private Double coverage;

    public Integer getAccOccupation() {
        return this.accOccupation;
    }

    public Integer getAccSex() {
        return this.accSex;
    }

    public Integer getAgentId() {
        return this.agentId;
    }

    public String getAllRelationName() {
        return this.allRelationName;
    }

    /**
     * Returns a primitive long, so callers get 0, never null, when no applicant id has been set.
     */
    public long getApplicantId() {
        return this.applicantId;
    }

    public String getApplicantName() {
        return this.applicantName;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public Integer getBrandID() {
        return this.brandID;
    }

    public String getBrandName() {
        return this.brandName;
    }

    /**
     * The accessor pair is named CRelationship. Under JavaBeans introspection, two leading
     * capitals are kept, so the property is reported as "CRelationship", not "cRelationship", and
     * a mapper matching by bean property name sees that spelling.
     */
    public String getCRelationship() {
        return this.cRelationship;
    }

    public Integer getCareerCategory() {
        return this.careerCategory;
    }

    public Integer getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public String getCellPhone() {
        return this.cellPhone;
    }

    public Integer getCompositionProperty() {
        return this.compositionProperty;
    }

    public Integer getContractProperty() {
        return this.contractProperty;
    }

    public Double getCoverage() {
        return this.coverage;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public Integer getDeletedFlag() {
        return this.deletedFlag;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEmail() {
        return this.email;
    }

    public String getExpireDate() {
        return this.expireDate;
    }

    public Integer getExpireFlag() {
        return this.expireFlag;
    }

    public String getGuaranteePeriod() {
        return this.guaranteePeriod;
    }

    public Boolean getHasDividents() {
        return this.hasDividents;
    }

    public Long getInsurantId() {
        return this.insurantId;
    }

    public String getInsurantName() {
        return this.insurantName;
    }

    public Boolean getIsApplicant() {
        return this.isApplicant;
    }

    public Boolean getIsMainProduct() {
        return this.isMainProduct;
    }

    public Integer getIsProposaled() {
        return this.isProposaled;
    }

    public String getJsonProductOptions() {
        return this.jsonProductOptions;
    }

    public Integer getLocalProductVersion() {
        return this.localProductVersion;
    }

    public Integer getLocalResourceVersion() {
        return this.localResourceVersion;
    }

    public Integer getMaxAge() {
        return this.maxAge;
    }

    public Integer getMinAge() {
        return this.minAge;
    }

    public String getModelMap() {
        return this.modelMap;
    }

    public String getNickname() {
        return this.nickname;
    }

    /**
     * The same naming rule as getCRelationship applies: this pair exposes the property as "PName"
     * under JavaBeans introspection, while the field itself is pName.
     */
    public String getPName() {
        return this.pName;
    }

    /**
     * Returns the primitive int, which is 0 both before any set and after setPState(0).
     */
    public int getPState() {
        return this.pState;
    }

    public int getPType() {
        return this.pType;
    }

    public String getPaymentPeriod() {
        return this.paymentPeriod;
    }

    public String getPortraitPath() {
        return this.portraitPath;
    }

    public Double getPremium() {
        return this.premium;
    }

    public Integer getProductCount() {
        return this.productCount;
    }

    public Integer getProductId() {
        return this.productId;
    }

    public Long getProductIndex() {
        return this.productIndex;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getProductThumbnail() {
        return this.productThumbnail;
    }

    public Long getProposalId() {
        return this.proposalId;
    }

    public String getProposalThumbnail() {
        return this.proposalThumbnail;
    }

    public Integer getPushAccounter() {
        return this.pushAccounter;
    }

    public Integer getPushCount() {
        return this.pushCount;
    }

    public String getPushEmail() {
        return this.pushEmail;
    }

    public String getPushLetter() {
        return this.pushLetter;
    }

    public String getPushPhone() {
        return this.pushPhone;
    }

    public String getPushProposalLink() {
        return this.pushProposalLink;
    }

    public String getPushProposalTag() {
        return this.pushProposalTag;
    }

    public String getPushTime() {
        return this.pushTime;
    }

    public String getSaleChannelIDs() {
        return this.saleChannelIDs;
    }

    public int getSex() {
        return this.sex;
    }

    public String getShortName() {
        return this.shortName;
    }

    /**
     * Returns the stored Date reference itself, so a caller changing that object changes this
     * bean's value too.
     */
    public Date getStartSellingDate() {
        return this.startSellingDate;
    }

    public Date getStopSellingDate() {
        return this.stopSellingDate;
    }

    public Double getTotalPremium() {
        return this.totalPremium;
    }

    public void setAccOccupation(Integer accOccupation) {
        this.accOccupation = accOccupation;
    }

    public void setAccSex(Integer accSex) {
        this.accSex = accSex;
    }

    public void setAgentId(Integer agentId) {
        this.agentId = agentId;
    }

    public void setAllRelationName(String allRelationName) {
        this.allRelationName = allRelationName;
    }

    /**
     * Takes a primitive long. A null Long from a caller fails by unboxing at the call, leaving the
     * field unchanged.
     */
    public void setApplicantId(long applicantId) {
        this.applicantId = applicantId;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBrandID(Integer brandID) {
        this.brandID = brandID;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCRelationship(String cRelationship) {
        this.cRelationship = cRelationship;
    }

    public void setCareerCategory(Integer careerCategory) {
        this.careerCategory = careerCategory;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setCompositionProperty(Integer compositionProperty) {
        this.compositionProperty = compositionProperty;
    }

    public void setContractProperty(Integer contractProperty) {
        this.contractProperty = contractProperty;
    }

    public void setCoverage(Double coverage) {
        this.coverage = coverage;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDeletedFlag(Integer deletedFlag) {
        this.deletedFlag = deletedFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setExpireFlag(Integer expireFlag) {
        this.expireFlag = expireFlag;
    }

    public void setGuaranteePeriod(String guaranteePeriod) {
        this.guaranteePeriod = guaranteePeriod;
    }

    public void setHasDividents(Boolean hasDividents) {
        this.hasDividents = hasDividents;
    }

    public void setInsurantId(Long insurantId) {
        this.insurantId = insurantId;
    }

    public void setInsurantName(String insurantName) {
        this.insurantName = insurantName;
    }

    public void setIsApplicant(Boolean isApplicant) {
        this.isApplicant = isApplicant;
    }

    public void setIsMainProduct(Boolean isMainProduct) {
        this.isMainProduct = isMainProduct;
    }

    public void setIsProposaled(Integer isProposaled) {
        this.isProposaled = isProposaled;
    }

    public void setJsonProductOptions(String jsonProductOptions) {
        this.jsonProductOptions = jsonProductOptions;
    }

    public void setLocalProductVersion(Integer localProductVersion) {
        this.localProductVersion = localProductVersion;
    }

    public void setLocalResourceVersion(Integer localResourceVersion) {
        this.localResourceVersion = localResourceVersion;
    }

    public void setMaxAge(Integer maxAge) {
        this.maxAge = maxAge;
    }

    public void setMinAge(Integer minAge) {
        this.minAge = minAge;
    }

    public void setModelMap(String modelMap) {
        this.modelMap = modelMap;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Stores whatever is given, including null or an empty string; nothing checks length or
     * content.
     */
    public void setPName(String pName) {
        this.pName = pName;
    }

    public void setPState(int pState) {
        this.pState = pState;
    }

    public void setPType(int pType) {
        this.pType = pType;
    }

    public void setPaymentPeriod(String paymentPeriod) {
        this.paymentPeriod = paymentPeriod;
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
    }

    public void setPremium(Double premium) {
        this.premium = premium;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setProductIndex(Long productIndex) {
        this.productIndex = productIndex;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductThumbnail(String productThumbnail) {
        this.productThumbnail = productThumbnail;
    }

    public void setProposalId(Long proposalId) {
        this.proposalId = proposalId;
    }

    public void setProposalThumbnail(String proposalThumbnail) {
        this.proposalThumbnail = proposalThumbnail;
    }

    public void setPushAccounter(Integer pushAccounter) {
        this.pushAccounter = pushAccounter;
    }

    public void setPushCount(Integer pushCount) {
        this.pushCount = pushCount;
    }

    public void setPushEmail(String pushEmail) {
        this.pushEmail = pushEmail;
    }

    public void setPushLetter(String pushLetter) {
        this.pushLetter = pushLetter;
    }

    public void setPushPhone(String pushPhone) {
        this.pushPhone = pushPhone;
    }

    public void setPushProposalLink(String pushProposalLink) {
        this.pushProposalLink = pushProposalLink;
    }

    public void setPushProposalTag(String pushProposalTag) {
        this.pushProposalTag = pushProposalTag;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setSaleChannelIDs(String saleChannelIDs) {
        this.saleChannelIDs = saleChannelIDs;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * There is no check that this date precedes stopSellingDate, and either may be null or out of
     * order.
     */
    public void setStartSellingDate(Date startSellingDate) {
        this.startSellingDate = startSellingDate;
    }

    public void setStopSellingDate(Date stopSellingDate) {
        this.stopSellingDate = stopSellingDate;
    }

    public void setTotalPremium(Double totalPremium) {
        this.totalPremium = totalPremium;
    }

    /**
     * Leaves every boxed field null and the primitives pType, pState, sex and applicantId at 0. It
     * is declared explicitly because the all-arguments constructor below would otherwise remove
     * the implicit no-argument one.
     */
    public ViewDemoProDetail() { }

    /**
     * Assigns all 64 arguments straight to the fields of the same name, in declaration order. Many
     * neighbouring parameters share a type, as in the runs of String and Integer, so swapping two
     * of them still compiles. Adding a field means adding a parameter here and updating every call
     * site. Passing null for the int or long parameters fails by unboxing at the call.
     */
    public ViewDemoProDetail(Long productIndex, Long proposalId, String pName, int pType, int pState, Integer agentId, String createDate, Integer deletedFlag, String proposalThumbnail, Double totalPremium, Integer productCount, String allRelationName, Integer pushAccounter, String pushProposalTag, Integer pushCount, String pushLetter, String pushPhone, String pushEmail, String pushTime, String pushProposalLink, Integer expireFlag, String expireDate, Long insurantId, String insurantName, Boolean isApplicant, String nickname, String portraitPath, int sex, String birthday, Integer careerCategory, String cellPhone, String email, String cRelationship, long applicantId, String applicantName, Integer productId, String productName, String shortName, Integer brandID, String brandName, Integer categoryId, String categoryName, Integer isProposaled, Integer contractProperty, Boolean hasDividents, String guaranteePeriod, String paymentPeriod, String productThumbnail, Date startSellingDate, Date stopSellingDate, String saleChannelIDs, Integer compositionProperty, Integer minAge, Integer maxAge, Integer accSex, Integer accOccupation, Integer localProductVersion, Integer localResourceVersion, String description, String modelMap, Boolean isMainProduct, String jsonProductOptions, Double premium, Double coverage) {
        this.productIndex = productIndex;
        this.proposalId = proposalId;
        this.pName = pName;
        this.pType = pType;
        this.pState = pState;
        this.agentId = agentId;
        this.createDate = createDate;
        this.deletedFlag = deletedFlag;
        this.proposalThumbnail = proposalThumbnail;
        this.totalPremium = totalPremium;
        this.productCount = productCount;
        this.allRelationName = allRelationName;
        this.pushAccounter = pushAccounter;
        this.pushProposalTag = pushProposalTag;
        this.pushCount = pushCount;
        this.pushLetter = pushLetter;
        this.pushPhone = pushPhone;
        this.pushEmail = pushEmail;
        this.pushTime = pushTime;
        this.pushProposalLink = pushProposalLink;
        this.expireFlag = expireFlag;
        this.expireDate = expireDate;
        this.insurantId = insurantId;
        this.insurantName = insurantName;
        this.isApplicant = isApplicant;
        this.nickname = nickname;
        this.portraitPath = portraitPath;
        this.sex = sex;
        this.birthday = birthday;
        this.careerCategory = careerCategory;
        this.cellPhone = cellPhone;
        this.email = email;
        this.cRelationship = cRelationship;
        this.applicantId = applicantId;
        this.applicantName = applicantName;
        this.productId = productId;
        this.productName = productName;
        this.shortName = shortName;
        this.brandID = brandID;
        this.brandName = brandName;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.isProposaled = isProposaled;
        this.contractProperty = contractProperty;
        this.hasDividents = hasDividents;
        this.guaranteePeriod = guaranteePeriod;
        this.paymentPeriod = paymentPeriod;
        this.productThumbnail = productThumbnail;
        // Both Date arguments are stored by reference, the same way setStartSellingDate and
        // setStopSellingDate store them.
        this.startSellingDate = startSellingDate;
        this.stopSellingDate = stopSellingDate;
        this.saleChannelIDs = saleChannelIDs;
        this.compositionProperty = compositionProperty;
        this.minAge = minAge;
        this.maxAge = maxAge;
        this.accSex = accSex;
        this.accOccupation = accOccupation;
        this.localProductVersion = localProductVersion;
        this.localResourceVersion = localResourceVersion;
        this.description = description;
        this.modelMap = modelMap;
        this.isMainProduct = isMainProduct;
        this.jsonProductOptions = jsonProductOptions;
        this.premium = premium;
        this.coverage = coverage;
    }
}
