/*
 * Plain Gson model using the same three JSON keys as DomailCls (Domain_Name, Id, isActive) but
 * without Parcel support. Its values come from Gson or the setters.
 */
package com.brabelor.newslib.template;

import com.google.gson.annotations.SerializedName;

public class DomainCls {
	@SerializedName("Domain_Name")
	String strName;
	@SerializedName("Id")
	int iId;
	@SerializedName("isActive")
	int iIsActive;


	public String getStrName() {
		return strName;
	}


	public int getiId() {
		return iId;
	}


	public int getiIsActive() {
		return iIsActive;
	}


	public void setStrName(String strName) {
		this.strName = strName;
	}


	public void setiId(int iId) {
		this.iId = iId;
	}


	public void setiIsActive(int iIsActive) {
		this.iIsActive = iIsActive;
	}

}
