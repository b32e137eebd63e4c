package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One custom image of an article ("ImageUrl", "ReferenceId"), filled by Gson.
 */
public class ImageCls implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("ImageUrl")
	String strImageURL;
	@SerializedName("ReferenceId")
	String strReferenceId;

	public ImageCls() {
	}

	public ImageCls(Parcel parcel) {
		// Same order as writeToParcel.
		strImageURL = parcel.readString();
		strReferenceId = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getStrImageURL() {
		return strImageURL;
	}

	public String getStrReferenceId() {
		return strReferenceId;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeString(strImageURL);
		dest.writeString(strReferenceId);
	}

	/**
	 * The Creator is raw, so the unparcelled object must be cast to ImageCls by the caller.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public ImageCls createFromParcel(Parcel in) {
			return new ImageCls(in);
		}

		public ImageCls[] newArray(int size) {
			return new ImageCls[size];
		}
	};
}
