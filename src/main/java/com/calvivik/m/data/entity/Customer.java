/*
 * Serializable, cloneable record of one customer's profile, contact, classification and sync
 * fields, whose uuid also serves CustomerUuidProvider. Beyond plain getters and setters it derives
 * display values: an age taken from an explicit value, the birthday or a default, a Chinese label
 * built from sex, age and career category, a name span with a smaller nickname, and a portrait
 * bitmap. cloneToOriginName saves the current name into originName and cloneToName copies it back,
 * so a temporary rename can be undone. getUuid, getCustomerUuid and getCustomerId all read one
 * uuid field, which setUuid and setCustomerId both write.
 */
package com.calvivik.m.data.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import app.shared.core.util.BitmapUtils;
import app.download.util.DateUtils;
import app.shared.core.util.StringUtils;
import app.shared.core.portrait.PortraitUtils;
import app.shared.core.model.customer.CustomerUuidProvider;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * A class which represents each item of each customer.
 */
public class Customer implements Serializable, Cloneable, CustomerUuidProvider {
    /**
     * A fixed serial version keeps serialized Customer objects readable across builds as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private String sortKeyString;                // 排序索引
    private String sortKeyChar;                  // 分组索引
    private Long id;                             // 主键
    private String namePrefix;                   // 姓氏
    private String name;                         // 名字
    private String originName;                   // 临时修改名字时记录的原始名字
    private String email;                        // 电子邮件
    private String bloodType;                    // 血型
    private Date birthday;                       // 生日
    private Integer sex;                         // 性别
    private Date createTime;                     // 创建时间
    private Date updateTime;                     // 更新时间
    private Integer identity;                    // 身份
    private String nickname;                     // 昵称
    private String cellPhone;                    // 手机
    private String notes;                        // 说明
    private String portraitPath;                 // 头像路径地址
    private String uuid;                         // 标识
    private Integer relationFlag;                // 客户关系
    private String socialInsuranceRemark;        // 社保说明
    private Integer hasSocialInsurance;          // 是否有社保
    /**
     * -1 marks the age as unset; getAge uses this value only when it is above -1 and otherwise
     * derives one.
     */
    private Integer age = -1;                    // 年龄
    private Integer isDemo;                      // 是否演示
    private Integer isRegular;                   // 是否正规客户
    private Integer isTopDemo;                   // 是否置顶
    private String level;                        // 级别
    private Integer state;                       // 状态
    private Integer relationWith;                // 关系
    private Integer isConfirm;                   // 是否确认
    private Integer isMarrage;                   // 是否结婚
    private String educationGrading;             // 教育评级
    private Integer careerCategory;              // 职业类别
    private String jobTitle;                     // 职位
    private String companyName;                  // 公司名称
    private Integer tag;                         // 标签
    private String importContact;                // 导入的联系方式
    private Integer ChangeStatus;                // 修改状态(用于同步)
    private Long lastActiveTime2;                //客户生命周期最后活动时间

    /**
     * super.clone copies field references, so birthday and createTime get their own Date copies
     * and changing them on the clone leaves the original alone. Every other field, updateTime
     * included, still refers to the same object as the original; the Strings and boxed numbers are
     * immutable, so that Date is the only shared mutable value.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        Customer customer = (Customer) super.clone();
        if (null != birthday) {
            Date birthdayClone = (Date) birthday.clone();
            customer.setBirthday(birthdayClone);
        }
        if (null != createTime) {
            Date createTimeClone = (Date) createTime.clone();
            customer.setCreateTime(createTimeClone);
        }
        return customer;
    }
    
    /**
     * Restores name from originName; if originName was never set, name becomes null.
     */
    public void cloneToName() {
        this.name = originName;
    }
    
    /**
     * Saves the current name into originName so a later cloneToName can restore it after a
     * temporary edit.
     */
    public void cloneToOriginName() {
        this.originName = name;
    }

    /**
     * Resolves age in three steps: a value set by setAge wins when above -1, else DateUtils
     * computes it from birthday, else 30 is returned. For example, the default -1 with no birthday
     * gives 30, while setAge(0) gives 0 whatever the birthday.
     */
    public int getAge() {
        if (age > -1) {
            return age;
        }

        if (birthday != null) {
            // The computed age is returned without being stored in the age field, so it is
            // recomputed on every call.
            return DateUtils.getAgeFromBirthday(birthday);
        } else {
            return 30;
        }
    }
    
    /**
     * Builds a label such that sex 1, age 30 and category 3 give "男 | 30岁 | 三类". Only sex equal to
     * 1 yields 男; null and every other value yield 女. Age comes from getAge, so its fallbacks
     * apply, and an unset category produces "未设定类".
     */
    public String getAgeAndCategoryCn() {
        StringBuilder sb = new StringBuilder(10);
        
        if (sex != null && sex == 1) {
            sb.append("男 | ");
        } else {
            sb.append("女 | ");
        }
        
        sb.append(getAge());
        sb.append("岁 | ");
        sb.append(getCareerCategoryCn());
        sb.append("类");
        
        return sb.toString();
    }

    public Date getBirthday() {
        return birthday;
    }

    public String getBloodType() {
        return bloodType;
    }

    public Integer getCareerCategory() {
        return careerCategory;
    }

    /**
     * Maps categories 1 to 6 to Chinese numerals, e.g. 4 gives "四". Null gives "未设定", and 0 or
     * anything above 6 gives "数据异常", so the array's "零" entry is never returned.
     */
    public String getCareerCategoryCn() {
        if (careerCategory == null) return "未设定";
        if (careerCategory == 0 || careerCategory > 6) return "数据异常";
        String[] categoryCns = new String[]{"零", "一", "二", "三", "四", "五", "六"};
        return categoryCns[careerCategory];
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public Integer getChangeStatus() {
        return ChangeStatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Reads the same uuid field as getUuid and getCustomerUuid.
     */
    public String getCustomerId() {
        return uuid;
    }

    @Override
    public String getCustomerUuid() {
        return uuid;
    }

    public String getEducationGrading() {
        return educationGrading;
    }

    public String getEmail() {
        return email;
    }

    public Integer getHasSocialInsurance() {
        return hasSocialInsurance;
    }

    public Long getId() {
        return id;
    }

    public Integer getIdentity() {
        return identity;
    }

    public String getImportContact() {
        return importContact;
    }

    public Integer getIsConfirm() {
        return isConfirm;
    }

    public Integer getIsDemo() {
        return isDemo;
    }

    public Integer getIsMarrage() {
        return isMarrage;
    }

    public Integer getIsRegular() {
        return isRegular;
    }

    public Integer getIsTopDemo() {
        return isTopDemo;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public Long getLastActiveTime2() {
        return lastActiveTime2;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }
    
    /**
     * When StringUtils reports the nickname empty, the text is just name. Otherwise it is name, a
     * space and the nickname, with the nickname shrunk to 13dip: for name "Li" and nickname "Xiao"
     * the text is "Li Xiao" and the span covers indices 3 to 7. SPAN_EXCLUSIVE_EXCLUSIVE keeps
     * text later inserted at either edge out of the smaller size.
     */
    public SpannableString getNameAndNickName() {
    	SpannableString spannableString;
    	if(StringUtils.isEmpty(nickname)) {
    		spannableString = new SpannableString(name);
    	} else {
    		spannableString = new SpannableString(name+" "+nickname);
    		//昵称使用较小字号
            AbsoluteSizeSpan keywordSpan = new AbsoluteSizeSpan(13, true);
            spannableString.setSpan(keywordSpan, name.length()+1,
            		name.length()+1 + nickname .length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    	}
    	return spannableString;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * 返回备注的信息
     * 备注的内容
     *
     * @return 备注的内容
     */
    public String getNotes() {
        return notes;
    }

    public String getOriginName() {
        return originName;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    /**
     * Tries the file at portraitPath first. If there is no path or decoding fails, it picks a
     * default portrait by sex and age. That age comes from DateUtils and the birthday, so an age
     * set with setAge is ignored here.
     */
    public Bitmap getProfile(Context context) {
        Bitmap cachedPortrait = null;
        if(portraitPath != null) {
            cachedPortrait = BitmapUtils.decodeFile(portraitPath);
        }

        if(cachedPortrait == null) {
            // Computing the age from birthday here, rather than calling getAge, also means the
            // 30-year fallback of getAge is not applied.
            final int age = DateUtils.getAgeFromBirthday(birthday);
            cachedPortrait = BitmapUtils.decodeResource(context, PortraitUtils.getDefaultPortrait(sex, age));
        }
        return cachedPortrait;
    }
    
    public Integer getRelationFlag() {
        return relationFlag;
    }
    
    /**
     * 有什么样的关系
     *
     * @return 关系数值
     */
    public Integer getRelationWith() {
        return relationWith;
    }
    
    public Integer getSex() {
        return sex;
    }
    
    /**
     * 返回社保的说明
     *
     * @return 社保说明
     */
    public String getSocialInsuranceRemark() {
        return socialInsuranceRemark;
    }
    
    public String getSortKeyChar() {
        return sortKeyChar;
    }
    
    public String getSortKeyString() {
        return sortKeyString;
    }
    
    public Integer getState() {
        return state;
    }

    public Integer getTag() {
        return tag;
    }
    
    public Date getUpdateTime() {
        return updateTime;
    }
    
    public String getUuid() {
        return uuid;
    }
    
    /**
     * Any value above -1, including 0, overrides the birthday in getAge; setting -1 or lower
     * brings back the birthday-based result.
     */
    public void setAge(int age) {
        this.age = age;
    }
    
    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public void setCareerCategory(Integer careerCategory) {
        this.careerCategory = careerCategory;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setChangeStatus(Integer changeStatus) {
        ChangeStatus = changeStatus;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Writes the uuid field, the same one setUuid writes.
     */
    public void setCustomerId(String customerId) {
        this.uuid = customerId;
    }

    public void setEducationGrading(String educationGrading) {
        this.educationGrading = educationGrading;
    }

    public void setEmail(String email) {
        this.email = email;
    }
    
    public void setHasSocialInsurance(Integer hasSocialInsurance) {
        this.hasSocialInsurance = hasSocialInsurance;
    }
    
    public void setId(Long id) {
        this.id = id;
    }

    public void setIdentity(Integer identity) {
        this.identity = identity;
    }

    public void setImportContact(String importContact) {
        this.importContact = importContact;
    }
    
    public void setIsConfirm(Integer isConfirm) {
        this.isConfirm = isConfirm;
    }

    public void setIsDemo(Integer isDemo) {
        this.isDemo = isDemo;
    }
    
    public void setIsMarrage(Integer isMarrage) {
        this.isMarrage = isMarrage;
    }

    public void setIsRegular(Integer isRegular) {
        this.isRegular = isRegular;
    }

    public void setIsTopDemo(Integer isTopDemo) {
        this.isTopDemo = isTopDemo;
    }
    
    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }
    
    public void setLastActiveTime2(Long lastActiveTime2) {
        this.lastActiveTime2 = lastActiveTime2;
    }
    
    public void setLevel(String level) {
        this.level = level;
    }
    
    public void setName(String name) {
        this.name = name;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
    }

    public void setRelationFlag(Integer relationFlag) {
        this.relationFlag = relationFlag;
    }
    
    public void setRelationWith(Integer relationWith) {
        this.relationWith = relationWith;
    }
    
    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSocialInsuranceRemark(String socialInsuranceRemark) {
        this.socialInsuranceRemark = socialInsuranceRemark;
    }

    public void setSortKeyChar(String sortKeyChar) {
        this.sortKeyChar = sortKeyChar;
    }

    public void setSortKeyString(String sortKeyString) {
        this.sortKeyString = sortKeyString;
    }
    
    public void setState(Integer state) {
        this.state = state;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
   
    @Override
    public String toString() {
        // Prints the raw age field, so an unset age shows as -1 rather than the value getAge would
        // compute, and sex shows as its number.
        return "姓名： " + name + "\n性别： " + sex + "\n年龄： " + age + "\n生日： " + birthday;
    }
}
