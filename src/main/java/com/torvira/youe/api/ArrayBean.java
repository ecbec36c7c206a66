/*
 * Pairs a string with a list of CityBean.DataBean; the list starts empty rather than null, and
 * setArrayList replaces it.
 */
package com.torvira.youe.api;

import java.util.ArrayList;

public class ArrayBean {
	public String arr;


	public  ArrayList<CityBean.DataBean>arrayList=new ArrayList<>();


	public String getArr() {
		return arr;
	}

	public void setArr(String arr) {
		this.arr = arr;
	}

	public ArrayList<CityBean.DataBean> getArrayList() {
		return arrayList;
	}

	public void setArrayList(ArrayList<CityBean.DataBean> arrayList) {
		this.arrayList = arrayList;
	}
}
