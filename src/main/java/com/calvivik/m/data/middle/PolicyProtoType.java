/*
 * Builds a list of PolicyNodeMeta from the productObj array of a JSON document and looks nodes up
 * in it by field name or by data type. Gson fills each element by reflection, so the
 * PolicyNodeMeta constructor and its fromJson are not run for these entries.
 */
package com.calvivik.m.data.middle;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PolicyProtoType {

	private ArrayList<PolicyNodeMeta> pnmList;
	
	public PolicyProtoType(String jsonStr){ 
		JsonElement je = new JsonParser().parse(jsonStr);
		JsonObject jo = je.getAsJsonObject();
		// A missing productObj key or a non-array value throws here, and the constructor fails.
		JsonArray ja = jo.get("productObj").getAsJsonArray();

		String sja = ja.toString();
		GsonBuilder gson = new GsonBuilder();
		gson.setPrettyPrinting();
		Type listType = new TypeToken<ArrayList<PolicyNodeMeta>>() {}.getType();
		pnmList = gson.create().fromJson(sja, listType);
	}
	
	public PolicyNodeMeta getNodeByFieldName(String fieldName){
		
		if(DataValidation.isEmpty(fieldName))
			return null;
		
		for(int i =0; i <pnmList.size(); i++){
			
			PolicyNodeMeta pnm=pnmList.get(i);
			// The match ignores case, and the first match in list order wins, so any later node
			// with the same field name is never returned.
			if(pnm != null  && fieldName.equalsIgnoreCase(pnm.getFieldName())){
				return pnm;				
			}
		}
		return null;
	}
	
	public List<PolicyNodeMeta> getNodesByEDataType(String eDataType){
		
		List<PolicyNodeMeta> list=new ArrayList<PolicyNodeMeta>();
		// An empty type yields null, not an empty list; a type with no matches yields an empty
		// list. Matching here is case-sensitive, unlike getNodeByFieldName.
		if(DataValidation.isEmpty(eDataType))
			return null;
		for(int i =0; i <pnmList.size(); i++){
			PolicyNodeMeta pnm=pnmList.get(i);
			if(pnm != null  && eDataType.equals(pnm.geteDataType())){
				list.add(pnm);			
			}
		}
		return list;

	}
	
	public ArrayList<PolicyNodeMeta> getPNMList(){
		// Returns the internal list itself, so changes made by callers affect later lookups.
		return pnmList;
	}
	


}
