package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Number of pages of a category, filled by Gson from the "PageCount" key.
 */
public class PageCountCls implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("PageCount")
	int iPageCount = 0;

	public PageCountCls() {
	}

	public PageCountCls(Parcel parcel) {
		iPageCount = parcel.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getiPageCount() {
		return iPageCount;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeInt(iPageCount);
	}

	/**
	 * The Creator is raw, so the unparcelled object must be cast to PageCountCls by the caller.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public PageCountCls createFromParcel(Parcel in) {
			return new PageCountCls(in);
		}

		public PageCountCls[] newArray(int size) {
			return new PageCountCls[size];
		}
	};
}
