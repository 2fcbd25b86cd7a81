package com.calvivik.m.data.entity;

/**
 * One choice of a wiki product-filter criterion (WikiSearchInfo). FieldValue is the value the
 * products' field is matched with; negative values stand for the criterion's other choices.
 */
public class WikiSearchItemInfo {
	public int Id;
	public String Name;
	public int FieldValue;
	public boolean Checked;
}
