package com.calvivik.m.data.entity;

import java.io.Serializable;

/**
 * A product category of the policy wiki (ProductInfo.CategoryId / CategoryName).
 */
public class ProductCategoryInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public int Id;
	public String Name;

	public int getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}
}
