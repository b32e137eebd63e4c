package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "CustomImages" object of an article or video: its "CustomImage" array of images.
 */
public class ImageContainer implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("CustomImage")
	ArrayList<ImageCls> alCustomImages;

	public ImageContainer() {
	}

	public ImageContainer(Parcel parcel) {
		// readList rebuilds each ImageCls written by writeList, or leaves the list empty when
		// null was written.
		alCustomImages = new ArrayList<ImageCls>();
		parcel.readList(alCustomImages, ImageCls.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public ArrayList<ImageCls> getAlCustomImages() {
		return alCustomImages;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeList(alCustomImages);
	}

	/**
	 * The Creator is raw, so the unparcelled object must be cast to ImageContainer by the caller.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public ImageContainer createFromParcel(Parcel in) {
			return new ImageContainer(in);
		}

		public ImageContainer[] newArray(int size) {
			return new ImageContainer[size];
		}
	};
}
