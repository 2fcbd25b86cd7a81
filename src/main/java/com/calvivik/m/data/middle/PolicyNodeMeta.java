/*
 * Reads one node's metadata from JSON and turns its embedded value JSON into a typed value object.
 * The constructor passes the text to fromJson, which parses it with Gson into a temporary instance
 * and copies seven string fields across; objValue, data, resultString and valueType are not
 * copied. getEBTValue then reads valueJsonStr and picks a value class by the eDataType name inside
 * it. As a side effect it fills resultString and, for tables, valueType, so getResultString and
 * getValueType only carry values after getEBTValue has run.
 */
package com.calvivik.m.data.middle;

import com.calvivik.m.data.middle.datatype.EAreaBenefit;
import com.calvivik.m.data.middle.datatype.EBenefitAttachment;
import com.calvivik.m.data.middle.datatype.EBoolean;
import com.calvivik.m.data.middle.datatype.EController;
import com.calvivik.m.data.middle.datatype.EDouble;
import com.calvivik.m.data.middle.datatype.EDoubleTable;
import com.calvivik.m.data.middle.datatype.EInt;
import com.calvivik.m.data.middle.datatype.EString;
import com.calvivik.m.data.middle.datatype.EStringArray;
import com.calvivik.m.data.middle.datatype.EUmbrellaBenefit;
import com.calvivik.m.data.middle.datatype.IEDataType;
import com.calvivik.m.data.middle.util.InsuranceFieldUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;

public class PolicyNodeMeta {

	private String fieldName;
	private String eDataType;
	private String valueJsonStr; // json格式。{"eDataType":"", "value":""}
	/**
	 * Cached value for the EBoolean, EDouble, EInt and EString cases; once set, later getEBTValue
	 * calls return it without parsing valueJsonStr again.
	 */
	private Object objValue;
	private String infoTip;
	private String pathCode;
	private String compareMethod;
	private String returnResult;
	/**
	 * Cached EController for the controller case, built once in the same way as objValue.
	 */
	private EController data;
	/**
	 * Printable form of a value getEBTValue produced; the EDoubleTable and EBenefitAttachment
	 * branches leave it unchanged.
	 */
	private String resultString;
	/**
	 * Set only when the EDoubleTable branch finds a valueType key in the value JSON.
	 */
	private String valueType;

	public PolicyNodeMeta(String json) {
		fromJson(json);
	}

	public void fromJson(String json) {
		// Gson fills a fresh instance by reflection, so the JSON keys must match these field
		// names; any key absent from the JSON leaves its field null.
		PolicyNodeMeta inputPNM = new Gson().fromJson(json, this.getClass());
		this.fieldName = inputPNM.getFieldName();
		this.eDataType = inputPNM.geteDataType();
		this.valueJsonStr = inputPNM.getValueJsonStr();
		this.infoTip = inputPNM.getInfoTip();
		this.pathCode = inputPNM.getPathCode();
		this.compareMethod = inputPNM.getCompareMethod();
		this.returnResult = inputPNM.getReturnResult();
	}

	public String getCompareMethod() {
		return compareMethod;
	}

	public IEDataType getEBTValue() {
		String js = getValueJsonStr();
		JsonObject jo;
		try {
			// The cast assumes the value JSON is an object; a null string, a non-object or a
			// missing eDataType key throws, is caught below and gives null.
			jo = (JsonObject) new JsonParser().parse(js);
			String dataTypeStr;
			dataTypeStr = jo.get("eDataType").getAsString();
			
			// toString writes the value element back out as JSON text, so a string value keeps its
			// quotes, e.g. "abc" rather than abc; each fromJson below receives that text.
			String valueStr = jo.get("value").toString();

			// Type names are compared case-insensitively with the simple class names, so "eint"
			// selects EInt.
			if (dataTypeStr.equalsIgnoreCase(EAreaBenefit.class
					.getSimpleName())) {
				EAreaBenefit areamode = new EAreaBenefit();
				areamode.fromJson(valueStr);
				// The printable result is the area's values serialised by Gson.
				resultString = new Gson().toJson(areamode.getValues());

				return areamode;

			} else if (dataTypeStr.equalsIgnoreCase(EUmbrellaBenefit.class
					.getSimpleName())) {

				EUmbrellaBenefit umbrellaMode = new EUmbrellaBenefit();
				umbrellaMode.fromJson(valueStr);
				resultString = umbrellaMode.getExpression();
				return umbrellaMode;

			} else if (dataTypeStr.equalsIgnoreCase(EBoolean.class
					.getSimpleName())) {
				if (objValue == null) {
					objValue = new EBoolean();
					((EBoolean) objValue).fromJson(valueStr);
				}
				resultString = ((EBoolean) objValue).getValue() + "";
				return (EBoolean) objValue;
			} else if (InsuranceFieldUtil.isControllerAll(dataTypeStr)) {
				if (data == null) {
					data = new EController();
					data.fromJson(valueStr);
				}
				// Arrays.toString gives, for example, [a, b] for two items.
				resultString = Arrays.toString(data.getItems());
				return data;

			} else if (dataTypeStr
					.equalsIgnoreCase(com.calvivik.m.data.middle.datatype.EDouble.class
							.getSimpleName())) {
				if (objValue == null) {
					objValue = new EDouble();
					((EDouble) objValue).fromJson(valueStr);
				}
				resultString = ((EDouble) objValue).getValue() + "";
				return (EDouble) objValue;
			} else if (dataTypeStr.equalsIgnoreCase(EInt.class.getSimpleName())) {
				if (objValue == null) {
					objValue = new EInt();
					((EInt) objValue).fromJson(valueStr);
				}
				resultString = ((EInt) objValue).getValue() + "";
				return (EInt) objValue;
			} else if (dataTypeStr.equalsIgnoreCase(EString.class
					.getSimpleName())) {
				if (objValue == null) {
					objValue = new EString();
					((EString) objValue).fromJson(valueStr);
				}
				resultString = ((EString) objValue).getValue();
				return (EString) objValue;
			} else if (dataTypeStr.equalsIgnoreCase(EStringArray.class
					.getSimpleName())) {
				EStringArray str = new EStringArray();
				str.fromJson(valueStr);
				resultString = Arrays.toString(str.getValue());
				return str;
			} else if (dataTypeStr.equalsIgnoreCase(EDoubleTable.class
					.getSimpleName())) {
				EDoubleTable table = new EDoubleTable();
				String vt = null;
				// valueType is optional; when present it is also stored in the field for
				// getValueType.
				if (jo.get("valueType") != null) {
					vt = jo.get("valueType").getAsString();
					valueType = vt;
				}
				// When valueType is "object", in any case, the table is returned as freshly
				// constructed, without parsing the value.
				if (vt == null || !vt.equalsIgnoreCase("object")) {
					table.fromJson(valueStr);
				}
				return table;
			} else if (dataTypeStr.equalsIgnoreCase(EBenefitAttachment.class.getSimpleName())) {
				EBenefitAttachment benefitAttachment = new EBenefitAttachment();
				benefitAttachment.fromJson(valueStr);
				return benefitAttachment;
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached after any caught exception and for a type name that no branch matches.
		return null;
	}

	public String getFieldName() {
		return fieldName;
	}

	public String getInfoTip() {
		return infoTip;
	}

	public String getPathCode() {
		return pathCode;
	}

	public String getResultString() {
		return resultString;
	}

	public String getReturnResult() {
		return returnResult;
	}

	public String getValueJsonStr() {
		return valueJsonStr;
	}

	public String getValueType() {
		return valueType;
	}

	public String geteDataType() {
		return eDataType;
	}

	public String toJson() {
		// Gson serialises the cached objValue, data and resultString as well once they are set.
		return new Gson().toJson(this);
	}
}
