/*
 * Plain mutable holder for one brand and its products: the brand's id, full and short names, a
 * product total and a list of NewProductInfo. The setter stores the given list reference without
 * copying it.
 */
package com.calvivik.m.data.entity;

import java.util.List;

public class CompanyProduct {
	private String brandId;
	private String brandName;
	private String brandShortName;
	/**
	 * Set independently of productList, so it need not equal that list's size.
	 */
	private int totalProductCount;
	private List<NewProductInfo> productList;

	public String getBrandId() {
		return brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getBrandShortName() {
		return brandShortName;
	}

	public List<NewProductInfo> getProductList() {
		return productList;
	}

	public int getTotalProductCount() {
		return totalProductCount;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setBrandShortName(String brandShortName) {
		this.brandShortName = brandShortName;
	}

	public void setProductList(List<NewProductInfo> productList) {
		this.productList = productList;
	}

	public void setTotalProductCount(int totalProductCount) {
		this.totalProductCount = totalProductCount;
	}

}
