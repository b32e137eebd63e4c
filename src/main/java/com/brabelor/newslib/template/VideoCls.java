/*
 * Holds one video item that Gson maps from keys such as title, link, pubDate and CustomImages, the
 * last read as a nested ImageContainer. It can be passed as a Parcel, where writeToParcel and
 * readFromParcel must keep the same fields in the same order, and it is marked Serializable.
 */
package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoCls implements Parcelable, Serializable {

	@SerializedName("title")
	String strTitle;
	@SerializedName("applinkid")
	String strAppLinkID;
	@SerializedName("link")
	String strLink;
	@SerializedName("pubDate")
	String strPubDate;
	@SerializedName("creator")
	String strCreator;
	@SerializedName("content")
	String strContent;
	@SerializedName("image")
	String strImage;
	@SerializedName("guid")
	String strGuid;
	/**
	 * CustomImages arrives as a nested JSON object and is mapped into its own class, not into a
	 * string.
	 */
	@SerializedName("CustomImages")
	ImageContainer imageContainer;

	/**
	 * Used by CREATOR to rebuild an item from data written by writeToParcel.
	 */
	public VideoCls(Parcel parcel) {
		readFromParcel(parcel);
	}

	/**
	 * Reads the values of the object back from the parcel data values
	 */
	private void readFromParcel(Parcel in) {
		// Reads seven strings and then the container, in the exact order writeToParcel uses. A
		// mismatch would shift each later value into the wrong field.
		strTitle = in.readString();
		strAppLinkID = in.readString();
		strLink = in.readString();
		strPubDate = in.readString();
		strCreator = in.readString();
		strImage = in.readString();
		strGuid =in.readString();
		// readValue returns an Object, hence the cast. The ImageContainer class loader lets the
		// nested value be restored, and a container written as null comes back as null.
		imageContainer = (ImageContainer) in.readValue(ImageContainer.class.getClassLoader());

	}

	/**
	 * Empty constructor for building an item and filling it through the setters.
	 */
	public VideoCls() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public ImageContainer getImageContainer() {
		return imageContainer;
	}

	public String getStrAppLinkID() {
		return strAppLinkID;
	}

	public String getStrContent() {
		return strContent;
	}

	public String getStrCreator() {
		return strCreator;
	}

	public String getStrGuid() {
		return strGuid;
	}

	public String getStrImage() {
		return strImage;
	}

	public String getStrLink() {
		return strLink;
	}

	public String getStrPubDate() {
		return strPubDate;
	}

	public String getStrTitle() {
		return strTitle;
	}

	public void setImageContainer(ImageContainer imageContainer) {
		this.imageContainer = imageContainer;
	}

	public void setStrAppLinkID(String strAppLinkID) {
		this.strAppLinkID = strAppLinkID;
	}

	public void setStrContent(String strDescription) {
		this.strContent = strDescription;
	}

	public void setStrCreator(String strCreater) {
		this.strCreator = strCreater;
	}

	public void setStrGuid(String strGuid) {
		this.strGuid = strGuid;
	}

	public void setStrImage(String strImage) {
		this.strImage = strImage;
	}

	public void setStrLink(String strLink) {
		this.strLink = strLink;
	}

	public void setStrPubDate(String strPubDate) {
		this.strPubDate = strPubDate;
	}

	public void setStrTitle(String strTitle) {
		this.strTitle = strTitle;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {

		dest.writeString(strTitle);
		dest.writeString(strAppLinkID);
		dest.writeString(strLink);
		dest.writeString(strPubDate);
		dest.writeString(strCreator);
		dest.writeString(strImage);
		dest.writeString(strGuid);
		// writeValue stores a type marker with the data, which lets readValue above restore the
		// right type; a null container is written as null.
		dest.writeValue(imageContainer);
	}

	/**
	 * Parcel uses this creator to rebuild single items and typed arrays of them.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public VideoCls createFromParcel(Parcel in) {
			return new VideoCls(in);
		}

		public VideoCls[] newArray(int size) {
			return new VideoCls[size];
		}
	};


}
