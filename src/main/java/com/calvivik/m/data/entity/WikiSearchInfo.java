/*
 * Models one search filter: a field name and a list of WikiSearchItemInfo options whose Checked
 * flags record the choice. Toggle and single-select methods change those flags, and getCheckedName
 * and getCheckedValue join the checked options. setExtraValue replaces the options with one
 * checked range item, and getExtraValue splits the stored range back out. Most methods iterate
 * items directly, so a list must first come from setItems, getItems or setExtraValue.
 */
package com.calvivik.m.data.entity;

import java.util.ArrayList;
import java.util.List;

public class WikiSearchInfo {
	
	public static final String FIELD_SALECHANNEL = "d_SaleChannelIDs";
	public static final String FIELD_PAYMENTPERIOD = "d_jiaoFeiQiJian";
	public static final String FIELD_GUARANTEEPERIOD = "d_baoZhangQiJian";
	/**
	 * A single constant that joins two field names with "|"; setExtraValue compares FieldName
	 * against the whole string.
	 */
	public static final String FIELD_AGE = "d_touBaoNianLing_min|d_touBaoNianLing_max";
	public static final String FIELD_SALEDATE = "d_startSellingDate";
	
	public int Id;
	public String Name;
	public String FieldName;
	public int Groups;
	private List<WikiSearchItemInfo> items;
	private String extraValue;

	public void clearChecked() {
		for (WikiSearchItemInfo item : items) {
			item.Checked = false;
		}
	}
	
	/**
	 * Matches by Id rather than by reference and flips only the first item with that Id.
	 */
	public void toogleCheckedItem(WikiSearchItemInfo item) {
		for (WikiSearchItemInfo _item : items) {
			if (_item.Id == item.Id) {
				_item.Checked = ! _item.Checked;
				return;
			}
		}
	}
	
	/**
	 * Rewrites every item, so all items with the given Id end up checked and all others end up
	 * unchecked.
	 */
	public void setSingleSelectedItem(WikiSearchItemInfo item) {
		for (WikiSearchItemInfo _item : items) {
			_item.Checked = _item.Id == item.Id;
		}
	}
	
	public String getCheckedName() {
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (WikiSearchItemInfo item : items) {
			if (item.Checked) {
				if (! first) {
					sb.append("、");
				}
				sb.append(item.Name);
				first = false;
			}
		}
		return sb.toString();
	}
	
	/**
	 * Checked items with FieldValue 2 and 5 give "2|5"; when nothing is checked the result is an
	 * empty string.
	 */
	public String getCheckedValue() {
		StringBuilder builder = new StringBuilder();
		boolean first = true;
		for (WikiSearchItemInfo item : items) {
			if (item.Checked) {
				if (! first) {
					builder.append("|");
				}
				builder.append(item.FieldValue);
				first = false;
			}
		}
		return builder.toString();
	}
	
	public boolean hasChecked() {
		for (WikiSearchItemInfo item : items) {
			if (item.Checked) {
				return true;
			}
		}
		return false;
	}
	
	public List<WikiSearchItemInfo> getPositiveItems() {
		List<WikiSearchItemInfo> list = new ArrayList<WikiSearchItemInfo>();
		for (WikiSearchItemInfo item : items) {
			// A FieldValue of 0 counts as positive here, so each item lands in exactly one of this
			// list and getNegativeItems.
			if (item.FieldValue >= 0) {
				list.add(item);
			}
		}
		return list;
	}
	
	public List<WikiSearchItemInfo> getNegativeItems() {
		List<WikiSearchItemInfo> list = new ArrayList<WikiSearchItemInfo>();
		for (WikiSearchItemInfo item : items) {
			if (item.FieldValue < 0) {
				list.add(item);
			}
		}
		return list;
	}
	
	/**
	 * For the age field, "岁" is stripped and empty bounds default to 0 and 100: min "18岁" and max
	 * "" give the label "18岁~100岁" and extraValue "18|100". In that case min and max must be
	 * non-null, and FieldName must be non-null for every call.
	 */
	public void setExtraValue(String min, String max) {
		this.items = new ArrayList<WikiSearchItemInfo>();
		WikiSearchItemInfo item = new WikiSearchItemInfo();
		item.Checked = true;
		if (FieldName.equals(FIELD_AGE)) {
			min = min.replaceAll("岁", "");
			if (min.length() == 0) {
				min = "0";
			}
			max = max.replaceAll("岁", "");
			if (max.length() == 0) {
				max = "100";
			}
			item.Name = min + "岁~" + max + "岁";
		} else if (FieldName.equals(FIELD_SALEDATE)) {
			item.Name = "×××";
		}
		extraValue = min + "|" + max;
		this.items.add(item);
	}
	
	public String[] getExtraValue() {
		if (extraValue != null) {
			// The limit -1 keeps trailing empty parts, so "18|" splits into two elements rather
			// than one.
			return this.extraValue.split("\\|", -1);
		}
		return new String[] { "", ""};
	}
	
	public List<WikiSearchItemInfo> getItems() {
		if (this.items == null) {
			this.items = new ArrayList<WikiSearchItemInfo>();
		}
		return items;
	}

	public void setItems(List<WikiSearchItemInfo> items) {
		this.items = items;
	}
}
