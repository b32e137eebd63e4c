package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gallery image filled by Gson from the keys "image" and "title".
 */
public class GalleryCls implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("image")
	String strImage;
	@SerializedName("title")
	String strTitle;

	public GalleryCls(Parcel parcel) {
		// Same order as writeToParcel.
		strImage = parcel.readString();
		strTitle = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getStrImage() {
		return strImage;
	}

	public String getStrTitle() {
		return strTitle;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeString(strImage);
		dest.writeString(strTitle);
	}

	/**
	 * The Creator is raw, so the unparcelled object must be cast to GalleryCls by the caller.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public GalleryCls createFromParcel(Parcel in) {
			return new GalleryCls(in);
		}

		public GalleryCls[] newArray(int size) {
			return new GalleryCls[size];
		}
	};
}
