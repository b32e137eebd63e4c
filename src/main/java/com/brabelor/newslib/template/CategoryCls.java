/*
 * Holds one news category as Gson maps it from keys such as CategoryName and CategoryId, together
 * with two paging counters that carry no SerializedName. It can be passed between Android
 * components as a Parcel, where writeToParcel and readFromParcel must handle the same fields in
 * the same order. It is also marked Serializable.
 */
package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryCls implements Parcelable, Serializable {
	
	/**
	 * Fixed version for Java serialization; a stream written with a different value fails to
	 * deserialize into this class.
	 */
	private static final long serialVersionUID = 1L;

	@SerializedName("CategoryName")
	String strCategoryName;
	
	/**
	 * With no SerializedName, Gson matches these only by their field names. When the JSON lacks
	 * them they keep these defaults, so a category starts as page 1 of 1.
	 */
	int intCurrentPageNo = 1;
	int intTotalPages = 1;

	@SerializedName("VernacularCategoryName")
	String strVernacularCategoryName;

	/**
	 * The int fields stay 0 when their key is missing from the JSON.
	 */
	@SerializedName("CategoryId")
	int iCategoryId = 0;

	@SerializedName("ParentId")
	int iParentId = 0;

	@SerializedName("IsGallery")
	int iIsGallery = 0;

	@SerializedName("DisplayOrder")
	int iDisplayOrder = 0;

	@SerializedName("RowCount")
	int iRowCount = 0;

	@SerializedName("ImageUrl")
	String strImageUrl;

	@SerializedName("Description")
	String strDescription;
	
	/**
	 * Here the JSON key differs from the field's meaning: CDNUrl fills strThumbUrl, and below
	 * SwenTitle fills strPublisherLink.
	 */
	@SerializedName("CDNUrl")
	String strThumbUrl;

	@SerializedName("SwenTitle")
	String strPublisherLink;

	/**
	 * Kept as an int, like IsGallery, and 0 when IsURL is absent.
	 */
	@SerializedName("IsURL")
	int isUrl = 0;
	
	public CategoryCls() {

	}

	/**
	 * Used by CREATOR to rebuild an instance from data written by writeToParcel.
	 */
	public CategoryCls(Parcel parcel) {
		readFromParcel(parcel);
	}

	/**
	 * Reads the values of the object back from the parcel data values
	 * 
	 * @param parcel
	 *            // {@link Parcel}
	 */
	private void readFromParcel(Parcel parcel) {
		// Reads one int, six strings, then seven ints, exactly as writeToParcel writes them.
		// Adding or moving a field on only one side shifts every later read onto the wrong value.
		iCategoryId = parcel.readInt();
		strCategoryName = parcel.readString();
		strVernacularCategoryName = parcel.readString();
		strDescription = parcel.readString();
		strThumbUrl = parcel.readString();
		strImageUrl = parcel.readString();
		strPublisherLink = parcel.readString();
		iParentId = parcel.readInt();
		iDisplayOrder = parcel.readInt();
		iIsGallery = parcel.readInt();
		isUrl = parcel.readInt();
		iRowCount = parcel.readInt();
		// Total pages comes before the current page, matching the last two writes.
		intTotalPages = parcel.readInt();
		intCurrentPageNo = parcel.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getIntCurrentPageNo() {
		return intCurrentPageNo;
	}

	public int getIntTotalPages() {
		return intTotalPages;
	}

	public int getIsUrl() {
		return isUrl;
	}

	public String getStrCategoryName() {
		return strCategoryName;
	}

	public String getStrDescription() {
		return strDescription;
	}

	public String getStrImageUrl() {
		return strImageUrl;
	}

	public String getStrPublisherLink() {
		return strPublisherLink;
	}

	public String getStrThumbUrl() {
		return strThumbUrl;
	}

	public String getStrVernacularCategoryName() {
		return strVernacularCategoryName;
	}

	public int getiCategoryId() {
		return iCategoryId;
	}

	public int getiDisplayOrder() {
		return iDisplayOrder;
	}

	public int getiIsGallery() {
		return iIsGallery;
	}
	public int getiParentId() {
		return iParentId;
	}

	public int getiRowCount() {
		return iRowCount;
	}

	public void setIntCurrentPageNo(int intCurrentPageNo) {
		this.intCurrentPageNo = intCurrentPageNo;
	}
	public void setIntTotalPages(int intTotalPages) {
		this.intTotalPages = intTotalPages;
	}

	public void setIsUrl(int isUrl) {
		this.isUrl = isUrl;
	}

	public void setStrCategoryName(String strCategoryNameEnglish) {
		this.strCategoryName = strCategoryNameEnglish;
	}

	public void setStrDescription(String strDescription) {
		this.strDescription = strDescription;
	}

	public void setStrImageUrl(String strImageUrl) {
		this.strImageUrl = strImageUrl;
	}

	public void setStrPublisherLink(String strPublisherLink) {
		this.strPublisherLink = strPublisherLink;
	}

	public void setStrThumbUrl(String strThumbUrl) {
		this.strThumbUrl = strThumbUrl;
	}

	public void setStrVernacularCategoryName(String strVernacularCategoryName) {
		this.strVernacularCategoryName = strVernacularCategoryName;
	}

	public void setiCategoryId(int iCategoryId) {
		this.iCategoryId = iCategoryId;
	}

	public void setiDisplayOrder(int iDisplayOrder) {
		this.iDisplayOrder = iDisplayOrder;
	}

	public void setiIsGallery(int iIsGallery) {
		this.iIsGallery = iIsGallery;
	}
	
	public void setiParentId(int iParentId) {
		this.iParentId = iParentId;
	}

	public void setiRowCount(int iRowCount) {
		this.iRowCount = iRowCount;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		// This order is the contract with readFromParcel: id first, then six strings, then seven
		// ints.
		dest.writeInt(iCategoryId);
		dest.writeString(strCategoryName);
		dest.writeString(strVernacularCategoryName);
		dest.writeString(strDescription);
		dest.writeString(strThumbUrl);
		dest.writeString(strImageUrl);
		dest.writeString(strPublisherLink);
		dest.writeInt(iParentId);
		dest.writeInt(iDisplayOrder);
		dest.writeInt(iIsGallery);
		dest.writeInt(isUrl);
		dest.writeInt(iRowCount);
		dest.writeInt(intTotalPages);
		dest.writeInt(intCurrentPageNo);
	}

	/**
	 * Parcel uses this creator to rebuild single categories and typed arrays of them.
	 */
	public static final Parcelable.Creator CREATOR =
		new Parcelable.Creator() {
			public CategoryCls createFromParcel(Parcel in) {
				return new CategoryCls(in);
			}

			public CategoryCls[] newArray(int size) {
				return new CategoryCls[size];
			}
		};

}
