/*
 * Turns Picasso's callback into one boolean call, so PicassoHelper.onResult decides whether to
 * notify a listener or keep the result.
 */
package com.brabelor.newslib.helper;

import com.squareup.picasso.Callback;

/**
 * Hands Picasso's result to its PicassoHelper.
 */
class PicassoResultCallback implements Callback {
	final PicassoHelper helper;

	PicassoResultCallback(PicassoHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onSuccess() {
		helper.onResult(true);
	}

	@Override
	public void onError() {
		helper.onResult(false);
	}
}
