package com.brabelor.newslib.helper;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads an image url into an ImageView with Picasso and tells a StatusListener the result. The
 * listener may be set after apply: a result that arrives before it is kept and handed over by
 * setStatusListener.
 */
public class PicassoHelper {

	/**
	 * Told on the main thread whether the image was loaded into the view.
	 */
	public interface StatusListener {
		void onSuccess(ImageView imageView);

		void onError(ImageView imageView);
	}

	Context context;
	ImageView imageView;
	String strUrl;
	StatusListener statusListener;
	/**
	 * Result not yet handed to a listener: null while none is waiting.
	 */
	Boolean bPendingSuccess;

	public PicassoHelper(Context context, ImageView imageView, String strUrl) {
		this.context = context;
		this.imageView = imageView;
		this.strUrl = strUrl;
	}

	/**
	 * Starts the load. placeholderResId is shown while loading; 0 keeps what the view shows
	 * until the image arrives. An empty url, which Picasso refuses, counts as an error.
	 */
	public void apply(int placeholderResId) {
		if (strUrl == null || strUrl.length() == 0) {
			onResult(false);
			return;
		}
		RequestCreator request = Picasso.with(context).load(strUrl);
		if (placeholderResId == 0)
			request.noPlaceholder();
		else
			request.placeholder(placeholderResId);
		request.into(imageView, new PicassoResultCallback(this));
	}

	public void setStatusListener(StatusListener statusListener) {
		this.statusListener = statusListener;
		if (bPendingSuccess != null) {
			boolean bSuccess = bPendingSuccess;
			bPendingSuccess = null;
			onResult(bSuccess);
		}
	}

	/**
	 * Reads the listener when the result arrives; keeps the result while none is set.
	 */
	void onResult(boolean bSuccess) {
		if (statusListener == null)
			bPendingSuccess = bSuccess;
		else if (bSuccess)
			statusListener.onSuccess(imageView);
		else
			statusListener.onError(imageView);
	}
}
