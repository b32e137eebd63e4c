package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * News article filled by Gson from the news API's JSON keys ("title", "applinkid", "content",
 * "CustomImages", ...), and passed as a Parcelable or a Serializable.
 */
public class ArticleCls implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("title")
	String strTitle;
	@SerializedName("applinkid")
	String strAppLinkID;
	@SerializedName("link")
	String strLink;
	/**
	 * In the form yyyy-MM-dd'T'HH:mm:ss.
	 */
	@SerializedName("pubDate")
	String strPubDate;
	@SerializedName("creator")
	String strCreator;
	/**
	 * HTML body of the article.
	 */
	@SerializedName("content")
	String strContent;
	@SerializedName("description")
	String strDescription;
	@SerializedName("image")
	String strImg;
	@SerializedName("category")
	String strCategory;
	@SerializedName("CustomImages")
	ImageContainer imageContainer;

	public ArticleCls() {
	}

	public ArticleCls(Parcel parcel) {
		readFromParcel(parcel);
	}

	/**
	 * Reads the values back in the order writeToParcel wrote them: nine strings, then the image
	 * container.
	 */
	private void readFromParcel(Parcel in) {
		strTitle = in.readString();
		strAppLinkID = in.readString();
		strLink = in.readString();
		strPubDate = in.readString();
		strCreator = in.readString();
		strContent = in.readString();
		strDescription = in.readString();
		strImg = in.readString();
		strCategory = in.readString();
		imageContainer = (ImageContainer) in.readValue(ImageContainer.class.getClassLoader());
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

	public String getStrCategory() {
		return strCategory;
	}

	public String getStrContent() {
		return strContent;
	}

	public String getStrCreator() {
		return strCreator;
	}

	public String getStrDescription() {
		return strDescription;
	}

	public String getStrImg() {
		return strImg;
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

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		// Every field is written, so a copy rebuilt from the parcel equals the original.
		dest.writeString(strTitle);
		dest.writeString(strAppLinkID);
		dest.writeString(strLink);
		dest.writeString(strPubDate);
		dest.writeString(strCreator);
		dest.writeString(strContent);
		dest.writeString(strDescription);
		dest.writeString(strImg);
		dest.writeString(strCategory);
		dest.writeValue(imageContainer);
	}

	/**
	 * The Creator is raw, so the unparcelled object must be cast to ArticleCls by the caller.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public ArticleCls createFromParcel(Parcel in) {
			return new ArticleCls(in);
		}

		public ArticleCls[] newArray(int size) {
			return new ArticleCls[size];
		}
	};
}
