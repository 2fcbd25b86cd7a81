/*
 * Holds one insurance proposal: identifiers and texts, two totals, an applicant, a list of insured
 * people each carrying risks, and four acceptance-limit strings, all as public mutable fields.
 * equals decides identity from only the scalar fields plus the applicant, through EbtEqualUtil.
 * getMainRiskProductId walks insured and then each insured's risks to find the first main risk.
 * The copy constructor gives the new proposal its own BusinessConfig, ApplicantEntity and
 * InsuredEntity objects, so the insured list can be edited without touching the source.
 */
package com.calvivik.m.proposal_v2.bean;

import com.calvivik.m.proposal_v2.EbtEqualUtil;
import com.calvivik.m.proposal_v2.dao.response.BusinessConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 保单bean
 */
public class ProposalEntity {

    public String pickNum;                      //保单号
    public String proposalName;                 //方案名称
    public String description;                  //方案描述
    public String thumbnail;                    //保险产品缩略图
    public double totalCoverage;                //总保额
    public double totalPremium;                 //总保费
    public int shouldSaveClient;                //是否保存客户入库
    /**
     * Neither compared in equals nor shared by the copy constructor, which rebuilds it through
     * BusinessConfig's own copy constructor.
     */
    public BusinessConfig businessConfig;

    public ApplicantEntity applicant;           //投保人
    public List<InsuredEntity> insured;         //受保人

    /**
     * These four limits are ignored by equals and left null by the copy constructor.
     */
    public String accMinAge;                 //年龄下限
    public String accMaxAge;                 //年龄上限
    public String accOccupation;             //职业类别
    public String accSex;

    @Override
    public boolean equals(Object obj) {
        if (obj == null){
            return false;
        }else if (!(obj instanceof ProposalEntity)){
            return false;
        }else {
            ProposalEntity proposalEntity = (ProposalEntity)obj;
            // The && chain stops at the first mismatch, so applicantEntityEquals runs only when
            // the seven earlier checks all hold; insured, businessConfig and the four acc fields
            // never affect the result.
            if (EbtEqualUtil.stringEquals(pickNum, proposalEntity.pickNum) &&
                    EbtEqualUtil.stringEquals(proposalName, proposalEntity.proposalName) &&
                    EbtEqualUtil.stringEquals(description, proposalEntity.description) &&
                    EbtEqualUtil.stringEquals(thumbnail, proposalEntity.thumbnail) &&
                    EbtEqualUtil.doubleEquals(totalCoverage, proposalEntity.totalCoverage) &&
                    EbtEqualUtil.doubleEquals(totalPremium, proposalEntity.totalPremium) &&
                    shouldSaveClient == proposalEntity.shouldSaveClient &&
                    EbtEqualUtil.applicantEntityEquals(applicant, proposalEntity.applicant)){
                return true;
            }else {
                return false;
            }
        }
    }

    /**
     * 获取主险的产品ID，如果没有主险就返回0
     */
    public int getMainRiskProductId() {

        // 0 means both "not found" and "keep looking", so a main risk whose productId is 0 lets
        // the scan go on to later insured.
        int pId = 0;
        if (insured != null) {
            for (InsuredEntity insuredEntity : insured) {
                // Stops the outer loop once the previous insured produced a main risk; for insured
                // [A with risks [r1, r2 main, productId 7], B] the result is 7 and B is never
                // read.
                if (pId != 0) {
                    break;
                }
                if (insuredEntity == null) {
                    continue;
                }
                if (insuredEntity.risk == null) {
                    continue;
                }
                for (InsuranceEntity insuranceEntity : insuredEntity.risk) {
                    if (insuranceEntity == null) {
                        continue;
                    }
                    if (insuranceEntity.isMain()) {
                        pId = insuranceEntity.productId;
                        break;
                    }
                }
            }
        }
        return pId;
    }

    public ProposalEntity(){}


    /**
     * 保单复制的构造函数
     */
    public ProposalEntity(ProposalEntity obj) {
        // Strings and doubles are copied as values or references to immutable objects, so these
        // need no deep copy.
        this.pickNum = obj.pickNum;
        this.proposalName = obj.proposalName;
        this.description = obj.description;
        this.thumbnail = obj.thumbnail;
        this.totalCoverage = obj.totalCoverage;
        this.totalPremium = obj.totalPremium;
        this.shouldSaveClient = obj.shouldSaveClient;
        // A null businessConfig or applicant in the source stays null here instead of becoming an
        // empty object.
        if (null != obj.businessConfig) {
            this.businessConfig = new BusinessConfig(obj.businessConfig);
        }
        if (null != obj.applicant) {
            this.applicant = new ApplicantEntity(obj.applicant);
        }
        // The list is always new, even when the source had null, and each insured is copied with
        // its risks (a null entry stays null), so changing an insured through the copy leaves the
        // original as it was. accMinAge, accMaxAge, accOccupation and accSex are not copied and
        // stay null.
        this.insured = new ArrayList<InsuredEntity>();
        if (null != obj.insured) {
            for (InsuredEntity insruedEntity : obj.insured) {
                this.insured.add(null == insruedEntity ? null : new InsuredEntity(insruedEntity));
            }
        }
    }


}
