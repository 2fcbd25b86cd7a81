/*
 * Holds a string array parsed from and serialized as a plain JSON array by Gson; toString gives
 * the lower-cased class name, estringarray, not the contents.
 */
package com.calvivik.m.data.middle.datatype;

import com.google.gson.Gson;

public class EStringArray implements IEDataType {
	
	private String[] value;

	public EStringArray() {
	}

	@Override
	public void fromJson(String json) {
		Gson gson = new Gson();
		this.value = gson.fromJson(json, String[].class);
	}

	public String[] getValue() {
		return value;
	}

	@Override
	public String toJson() {
		Gson gson = new Gson();
		return gson.toJson(this.value);
	}
	
	public String toString() {
		return this.getClass().getSimpleName().toLowerCase();
	}
}
