/*
 * Holds the domain list that Gson fills from the "Domain" key of the domain JSON. It can write
 * that list into a Parcel.
 */
package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AppDomainContainer implements Parcelable, Serializable {

	@SerializedName("Domain")
	ArrayList<DomailCls> Domain_List;

	// Reads the domain list back from the parcel data values
	private void readFromParcel(Parcel in) {
		Domain_List = in.readArrayList(DomailCls.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public ArrayList<DomailCls> getDomain_List() {
		return Domain_List;
	}

	public void setDomain_List(ArrayList<DomailCls> domain_List) {
		Domain_List = domain_List;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Writes the whole list as one value. readFromParcel reads it back with DomailCls's class
		// loader so that each entry can be rebuilt.
		dest.writeList(Domain_List);
	}
}
