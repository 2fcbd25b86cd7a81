/*
 * Abstract serializable base that gives subclasses an Id, a Count and an IsShow flag, plus static
 * helpers that search a list by Id or total its Count values.
 */
package com.calvivik.m.data.entity;

import java.io.Serializable;
import java.util.List;

abstract public class SummationInfo implements Serializable{
	
	private static final long serialVersionUID = -3464780968613005431L;
	
	public int Id;
	public int Count;
	public boolean IsShow;


	/**
	 * Returns the index of the first element whose Id matches, or 0 when none does; targets must
	 * be non-null.
	 */
	public static int getPosition(List<? extends SummationInfo> targets, long id) {
		int pos = 0;
		int size = targets.size();
		for (int i = 0; i < size; i++) {
			SummationInfo info = targets.get(i);
			if (info.Id == id) {
				pos = i;
				break;
			}
		}
		return pos;
	}
	
	/**
	 * Stops at the first element whose Id matches. It returns -1 if nothing matches or if that
	 * first match has IsShow false, even when a later element with the same Id is shown.
	 */
	public static int getPositionWithShow(List<? extends SummationInfo> targets, int id) {
		int pos = -1;
		int size = targets.size();
		for (int i = 0; i < size; i++) {
			SummationInfo info = targets.get(i);
			if (info.Id == id) {
				if (info.IsShow == true) { //剔除不显示的
					pos = i;
				}
				break;
			}
		}
		return pos;
	}
	
	/**
	 * Null targets total 0; the int sum wraps around if the counts overflow.
	 */
	public static int getSum(List<? extends SummationInfo> targets) {
		int sum = 0;
		if (targets == null) {
			return 0;
		}
		for (SummationInfo target : targets) {
			sum += target.Count;
		}
		return sum;
	}
}
