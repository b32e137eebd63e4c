/*
 * Holds one domain entry that Gson fills from the Domain_Name, Id and isActive keys.
 * AppDomainContainer carries these entries in its list. An entry can be written to a Parcel and
 * rebuilt from it.
 */
package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DomailCls implements Parcelable{
	@SerializedName("Domain_Name")
	String strDomain;
	@SerializedName("Id")
	int iID;
	@SerializedName("isActive")
	int isActive;
	
	/**
	 * Reads id, name and isActive in the order writeToParcel writes them. CREATOR calls this
	 * constructor.
	 */
	protected DomailCls(Parcel in) {
		iID = in.readInt();
		strDomain = in.readString();
		isActive = in.readInt();
	}

	public static final Creator<DomailCls> CREATOR = new Creator<DomailCls>() {
		@Override
		public DomailCls createFromParcel(Parcel in) {
			return new DomailCls(in);
		}

		@Override
		public DomailCls[] newArray(int size) {
			return new DomailCls[size];
		}
	};

	public int getIsActive() {
		return isActive;
	}


	public String getStrDomain() {
		return strDomain;
	}


	public int getiID() {
		return iID;
	}


	public void setIsActive(int isActive) {
		this.isActive = isActive;
	}


	public void setStrDomain(String strDomain) {
		this.strDomain = strDomain;
	}


	public void setiID(int iID) {
		this.iID = iID;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(iID);
		parcel.writeString(strDomain);
		parcel.writeInt(isActive);
	}

}
