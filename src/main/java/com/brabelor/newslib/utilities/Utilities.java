package com.brabelor.newslib.utilities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.Toast;

import com.news.bikeindia.R;

/**
 * Toasts, a progress dialog, network state, boolean values in the default SharedPreferences and
 * stamping text on images, all for the context given at construction.
 */
public class Utilities {
	public Context context;
	private ProgressDialog progressDialog;

	public Utilities(Context context) {
		this.context = context;
	}

	public boolean getFromPreferences(String key, boolean defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
	}

	/**
	 * A null key (e.g. an article without image url) is not stored.
	 */
	public void saveInPreferences(String key, boolean value) {
		if (key == null)
			return;
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(context).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * Short and centred; any exception while showing it is printed and swallowed.
	 */
	public void showToast(String mMessage) {
		try {
			Toast myToast = Toast.makeText(context, mMessage, Toast.LENGTH_SHORT);
			myToast.setGravity(Gravity.CENTER, 0, 0);
			myToast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * True only with an active network that is connected; false on any exception.
	 */
	public boolean isOnline() {
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			return info != null && info.isConnected();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public void showNetworkErrorToast() {
		showToast(context.getString(R.string.network_error));
	}

	/**
	 * Shows "Please wait..."; a context that is not an Activity cannot host the dialog, and the
	 * exception is only printed.
	 */
	public void showProgressDialog() {
		try {
			hideProgressDialog();
			progressDialog = ProgressDialog.show(context, "", "Please wait...", true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing until showProgressDialog has shown a dialog.
	 */
	public void hideProgressDialog() {
		try {
			if (progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns a mutable copy of bitmap with text drawn in white, centred near its bottom edge;
	 * the given bitmap is left unchanged.
	 */
	public Bitmap drawTextToBitmap(Context mContext, Bitmap bitmap, String text) {
		Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig()
				: Bitmap.Config.ARGB_8888;
		Bitmap copy = bitmap.copy(config, true);
		Canvas canvas = new Canvas(copy);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextSize(14 * mContext.getResources().getDisplayMetrics().density);
		paint.setShadowLayer(1f, 0f, 1f, Color.BLACK);
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		int x = Math.max(0, (copy.getWidth() - bounds.width()) / 2);
		int y = copy.getHeight() - bounds.height();
		canvas.drawText(text, x, y, paint);
		return copy;
	}
}
