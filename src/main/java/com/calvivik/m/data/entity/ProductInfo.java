/*
 * Holds one product's server data plus locally tracked version numbers, and is Serializable so it
 * can be stored or passed whole. ProductVersion and ResourceVersion come with the data,
 * LocalProductVersion and LocalResourceVersion are set by setNoNewVersion, and hasNewVersion
 * compares the two pairs. compareTo puts products with a resource version first and orders them by
 * ListOrder, getProducts filters a list by category, and the remaining helpers turn coded int
 * fields into Chinese labels.
 */
package com.calvivik.m.data.entity;

import android.text.TextUtils;

import com.calvivik.m.data.bean.ResponseProductTag;
import com.calvivik.m.data.middle.ProductDatainfo;
import com.calvivik.m.data.rxModel.apibean.ApiProduct;

import app.shared.core.collection.StringArrayUtil;
import app.shared.core.text.PinyinUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductInfo implements Serializable,Comparable<ProductInfo> {

	private static final long serialVersionUID = -6413074392891159581L;

	public int Id;//产品id
	public int CompanyId;
	public int customerId;
	public String Name;//产品名称
	public String ShortName;//产品短名称
	public int ProductId;
	public String CategoryName;
	public int CategoryId;//产品分类
	public String Thumbnail;
	public String Description;
	public String ModelMap;
	public int IsFav;
	public long b_time;
	public long b_count;
	public String RecordTime;
	public int UpdateFlag;
	public int IsProposaled = 0;
	public String CreateTime;
	public Date StartSellingDate;
	public Date StopSellingDate;
	public String PaymentPeriod;
	public String GuaranteePeriod;
	public int CompositionProperty;
	public int ResourceVersion;
	public int ProductVersion;
	public String MinAge;
	public String MaxAge;
	public String InsurerProposalSysID;
	public String SaleChannelIDs;
	public String insProductOptionsJson;
	public String ExtendJSON;
	public int Fenhongxingzhi;
	public String rateType;
	public List<ResponseProductTag.TagsBean>  tagsBeens;
	public String ListOrder;
	public String firstLetter;
	public int isAddCompare;
	public int productWeight;
	public int Weight;
	//是否上架
	public boolean IsShow;
	//是否在售
	public boolean IsSale;
	public boolean LocalProductSuccess;
	public boolean LocalResourceSuccess;
	public Date LocalProductUpdateTime;
	public Date LocalResourceUpdateTime;
	public int LocalResourceVersion;
	public int LocalProductVersion;
	public Date favCreateTime; //收藏的时间
	public int ContractProperty;//主副险属性 0.附加险 1.主险 2.独立险种
	public int AccSex;//投保性别限制 0为女可保，1为男可保，2为不限制
	public int AccOccupation;//职业类别限制 0为不限制，1~6为行业限制
	public ApiProduct.ModelMapBean modelMapBean;
	public String companyName;
	public String companyShortName;


	private CompanyInfo companyInfo;
	public boolean IsLocal;

	public boolean isSelected;
	public boolean isExists;

	/**
	 * Returns a new list, which is empty for null input. A product with CategoryId 1 matches on
	 * its CategoryName, compared without case, so that name must then be non-null; other products
	 * match on id. For example, a category-1 product named "Life" is kept for a category named
	 * "life" whatever that category's id is.
	 */
	public static List<ProductInfo> getProducts(List<ProductInfo> productInfos, ProductCategoryInfo category){
		List<ProductInfo> list = new ArrayList<ProductInfo>();
		if(productInfos == null){
			return list;
		}
		for(ProductInfo product : productInfos){
			if(product.CategoryId == 1){
				if(product.CategoryName.equalsIgnoreCase(category.getName())){
					list.add(product);
				}
				
			} else if(product.CategoryId == category.getId()){
				list.add(product);
			}
		}
		
		return list;

	}

	/**
	 * After this call hasNewVersion returns false until ProductVersion or ResourceVersion changes.
	 */
	public void setNoNewVersion() {
		this.LocalProductVersion = this.ProductVersion;
		this.LocalResourceVersion = this.ResourceVersion;
		IsLocal = true;
	}
	/**
	 * Writes the given values to both the local and the server fields, so the two pairs also agree
	 * afterwards.
	 */
	public void setNoNewVersion(int pVersion, int rVersion) {
		this.LocalProductVersion = pVersion;
		this.LocalResourceVersion = rVersion;
		this.ProductVersion = pVersion;
		this.ResourceVersion = rVersion;
		IsLocal = true;
	}

	/**
	 * Any difference, higher or lower, counts as a new version.
	 */
	public boolean localProductHasNewVersion() {
		return LocalProductVersion != ProductVersion;
	}
	
	public boolean localResourceHasNewVersion() {
		return LocalResourceVersion != ResourceVersion;
	}
	
	public boolean hasNewVersion() {
		return localProductHasNewVersion() || localResourceHasNewVersion();
	}
	
	/**
	 * A zero or negative version on either side means no version.
	 */
	public boolean hasVersion() {
		return ProductVersion > 0 && ResourceVersion > 0;
	}
	
	public CompanyInfo getCompanyInfo() {
		return companyInfo;
	}
	
	public void setCompanyInfo(CompanyInfo companyInfo) {
		this.companyInfo = companyInfo;
	}
	
	/**
	 * 判断是否满足, anyString是单个或多个字符串，字符串间|分隔；
	 * targetString中的字符串以,分隔。anyString为空时视为满足。
	 */
	public boolean isSatisfy(String targetString, String anyString) {
		
		// A null or empty anyString returns true before targetString is read; otherwise
		// targetString must be non-null.
		if (anyString == null) {
			return true;
		}
		
		if (anyString.length() == 0) {
			return true;
		}
		
		// The pipe is escaped because split takes a regex: "A|B" and "B,C" give {"A","B"} and
		// {"B","C"}, which are passed to StringArrayUtil.matchAny.
		String[] anyStringList = anyString.split("\\|");
		String[] targetStringList = targetString.split(",");
		
		return StringArrayUtil.matchAny(anyStringList, targetStringList);
	}

	public String getRateType() {
		return rateType;
	}

	public void setRateType(String rateType) {
		this.rateType = rateType;
	}
	@Override
	public int compareTo(ProductInfo productInfo) {
		// When both have a positive ResourceVersion, their ListOrder strings are compared and a
		// null ListOrder sorts after a non-null one. When only one is positive, that one sorts
		// first, so version 0 against version 5 gives 1. When neither is positive, they compare
		// equal.
		if(productInfo.ResourceVersion >0&&this.ResourceVersion>0){
			if(this.ListOrder!=null&&productInfo.ListOrder!=null){
				return this.ListOrder.compareTo(productInfo.ListOrder);
			}else if(this.ListOrder==null&&productInfo.ListOrder!=null){
				return 1;
			}else if(this.ListOrder!=null&&productInfo.ListOrder==null){
				return -1;
			}else {
				return 0;
			}
		}else if(productInfo.ResourceVersion>0){
			return 1;
		}else{
			return this.ResourceVersion>0 ? -1 : 0;
		}
	}

	public ProductDatainfo getInfo() {

		ProductDatainfo datainfo = new ProductDatainfo();
		// The result's ProductId is taken from Id, not from the ProductId field.
		datainfo.ProductId = Id;
		datainfo.CompanyId = CompanyId;
		datainfo.LocalProductVersion = LocalProductVersion;
		datainfo.ProductVersion = ProductVersion;
		datainfo.LocalResourceVersion = LocalResourceVersion;
		datainfo.ResourceVersion = ResourceVersion;
		datainfo.IsLocal = IsLocal;
		datainfo.Thumbnail = Thumbnail;
		if(companyInfo != null){
			datainfo.compInfo = companyInfo.getInfo();
		}

		return  datainfo;
	}

	/**
	 * Fills firstLetter only while it is empty, using the first character of Name's pinyin
	 * initial; an empty initial leaves it unchanged.
	 */
	public void setFirstLetter() {
		if(TextUtils.isEmpty(firstLetter)){
			String initial = PinyinUtils.getInitial(Name);
			if(!TextUtils.isEmpty(initial)){
				firstLetter = initial.substring(0,1);
			}
		}
	}

	/**
	 * Filled lazily, so callers need not call setFirstLetter first.
	 */
	public String getFirstLetter(){
		if(TextUtils.isEmpty(firstLetter)){
			setFirstLetter();
		}
		return firstLetter;
	}

	//投保人职业类别
	public String getCareerCategoryCn(int type){
		// Only 1 to 6 reach the array, so its index 0 is never returned; type 3 yields "三".
		if(type == 0 || type>6){
			return "数据异常";
		}
		String[] careerNum = {"零","一","二","三","四","五","六"};
		return careerNum[type];
	}
	//AccSex 0,女,1:男,其他:不区分
	public String getAccSexStr(int sex){
		// Only 0 and 1 have their own labels; all other values fall through to the default.
		switch (sex){
			case 0:{
				return "女";
			}
			case 1:{
				return "男";
			}
		}
		return "不区分";
	}
	//0:无限制,1:仅女性可,其他:仅男性可
	public String getAccSexStr2(int sex){
		switch (sex){
			case 0:{
				return "无限制";
			}
			case 1:{
				return "仅女性可";
			}
		}
		return "仅男性可";
	}
	//CompositionProperty  1:单一险，2:组合险
	public String getCompositionPropertyStr(int compositionProperty){
		// Any value other than 1 or 2 yields an empty string.
		switch (compositionProperty){
			case 1:{
				return "单一险";
			}
			case 2:{
				return "组合险";
			}
		}
		return "";
	}
	//ContractProperty 0:附加险,1:主险,2:独立险种
	public String getContractPropertyStr(int contractProperty){
		switch (contractProperty){
			case 0:{
				return "附加险";
			}
			case 1:{
				return "主险";
			}
			case 2:{
				return "独立险种";
			}
		}
		return "";
	}
}
