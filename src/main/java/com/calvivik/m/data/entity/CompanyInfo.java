package com.calvivik.m.data.entity;

import com.calvivik.m.data.middle.CompanyDatainfo;

import java.io.Serializable;

/**
 * Insurer record of the policy wiki. A Weight below 10000 marks a primary company.
 */
public class CompanyInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public int Id;//公司id
	public String Name;//公司名称
	public int Weight;

	public CompanyDatainfo getInfo() {
		CompanyDatainfo datainfo = new CompanyDatainfo();
		datainfo.CompanyId = Id;
		datainfo.Name = Name;
		return datainfo;
	}
}
