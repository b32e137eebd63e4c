/*
 * Bundles app-wide helpers around one Context: centered short toasts, reads and writes on the
 * default shared preferences, a connectivity check, one reusable progress dialog, and conversion
 * of server timestamps in the form yyyy-MM-dd'T'HH:mm:ss into display text. The two public
 * formatters add a fixed 5 h 30 min to the parsed time and, when parsing fails, return the input
 * with T replaced by a space. The preference helpers use their own Context argument rather than
 * the stored one. The progress dialog field is shared by showProgressDialog and
 * dismissProgressDialog, so both must be called on the same instance.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.Toast;

import com.news.bikeindia.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class PreferenceUtils {
	/**
	 * Used by the single-argument toast, the connectivity check, the network-error toast and the
	 * progress dialog.
	 */
	Context context;

	public PreferenceUtils(Context context) {
		this.context = context;
	}

	/**
	 * Reformats a timestamp into full month name, two-digit day and four-digit year, with no time
	 * shift; names follow the default locale, since no Locale is passed.
	 */
	private String formatLongDate(String mFormattedDate) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat1.parse(mFormattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(
                "MMMM dd, yyyy");
        return simpleDateFormat2.format(date);
    }

	/**
	 * Parses, adds 5 h 30 min and formats with the caller's pattern; with pattern HH:mm, 14:05:00
	 * becomes 19:35, and 20:00 rolls over to 01:30 next day.
	 */
	public String formatIstDate(String mFormattedDate, String format) {
        try {
            // Every T becomes a space, so one pattern without a quoted literal can parse it; this
            // string is also what comes back if parsing fails.
            mFormattedDate = mFormattedDate.replace("T", " ");
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat1.parse(mFormattedDate);
            Calendar cal = new GregorianCalendar(Locale.US);
            cal.setTime(date);
            // Adding through the calendar carries overflow into the day, month and year fields.
            cal.add(Calendar.HOUR_OF_DAY, 5);
            cal.add(Calendar.MINUTE, 30);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(
                    format);
            Date d = cal.getTime();
            mFormattedDate = simpleDateFormat2.format(d);
            cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mFormattedDate;
    }

	/**
	 * All three overloads show the same centered short toast; this one and the String-first form
	 * use the passed context. An exception is printed, not rethrown.
	 */
	public void showToast(Context mContext, String mMessage) {
        try {
            Toast myToast = Toast
                    .makeText(mContext,
                    		mMessage,
                            Toast.LENGTH_SHORT);
            // CENTER with zero offsets puts the toast in the middle of the screen instead of its
            // default spot.
            myToast.setGravity(Gravity.CENTER, 0, 0);
            myToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public void showToast(String mMessage) {
        try {
            Toast myToast = Toast
                    .makeText(context,
                    		mMessage,
                            Toast.LENGTH_SHORT);
            myToast.setGravity(Gravity.CENTER, 0, 0);
            myToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	public void showToast(String mMessage,Context mContext) {
        try {
            Toast myToast = Toast
                    .makeText(mContext,
                    		mMessage,
                            Toast.LENGTH_SHORT);
            myToast.setGravity(Gravity.CENTER, 0, 0);
            myToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Writes to the default shared preferences of the passed context; commit writes synchronously,
	 * and its success result is discarded.
	 */
	public void saveBoolean(final String Key, Context context, Boolean value) {
		SharedPreferences shared_prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = shared_prefs.edit();
		editor.putBoolean(Key, value);
		editor.commit();
	}

	public void saveString(final String key, Context context, String value) {
		SharedPreferences shared_prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = shared_prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * True only when an active network exists and reports both available and connected; with no
	 * active network, or if a step throws, it stays false.
	 */
	public boolean isNetworkAvailable() {
		boolean value = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm.getActiveNetworkInfo() != null)
				value = cm.getActiveNetworkInfo().isAvailable()
						&& cm.getActiveNetworkInfo().isConnected();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Defaults to true for a key never saved, while getPreferenceBooleanFalse defaults to false,
	 * so the two readers disagree on a missing key.
	 */
	public Boolean getPreferenceBooleanTrue(String key, Context context) {
		final SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		return pref.getBoolean(key, true);
	}

	/**
	 * Same parse and 5 h 30 min shift as formatIstDate, but with a fixed pattern of short weekday,
	 * day, full month and 12-hour time; 14:05 becomes 07:35 PM.
	 */
	public String formatDisplayDate(String mFormattedDate) {
        try {
            mFormattedDate = mFormattedDate.replace("T", " ");
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat1.parse(mFormattedDate);
            Calendar cal = new GregorianCalendar(Locale.US);
            cal.setTime(date);
            cal.add(Calendar.HOUR_OF_DAY, 5);
            cal.add(Calendar.MINUTE, 30);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(
                    "EEE, d MMMM hh:mm a");
            mFormattedDate = simpleDateFormat2.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mFormattedDate;
    }
	
	/**
	 * The one dialog this instance tracks; it stays non-null after being dismissed.
	 */
	private ProgressDialog progressDialog;

	@SuppressLint("InlinedApi")
	public void showProgressDialog() {
		try {
			// A dialog already on screen is closed before a new one is made, so repeated calls
			// leave one spinner from this instance.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog.cancel();
			}

			// Indeterminate, with an empty title; the next two calls let the back key cancel it
			// but not a touch outside it.
			progressDialog = ProgressDialog.show(context, "",
					"Please wait...", true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null for a missing key, so callers must handle null.
	 */
	public String getPreferenceString(String key, Context context) {
		final SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		return pref.getString(key, null);
	}

	
	/**
	 * Returns the parsed Date without the 5 h 30 min shift, or null when parsing fails.
	 */
	public Date parseDate(String strDate) {
        Date date = null;
        try {
            String publishedDate = strDate.replace("T", " ");
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            date = simpleDateFormat1.parse(publishedDate);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(
                    "EEE, d MMMM hh:mm a");
            publishedDate = simpleDateFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
	
	/**
	 * Does nothing if no dialog was ever shown; after a dismissal, a further call repeats dismiss
	 * on the closed dialog.
	 */
	public void dismissProgressDialog() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Defaults to false for a key never saved.
	 */
	public Boolean getPreferenceBooleanFalse(String key, Context context) {
		final SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		return pref.getBoolean(key, false);
	}

	/**
	 * Shows the network_error string resource through the stored context, centered like the other
	 * toasts.
	 */
	public void showNetworkErrorToast() {
		try {
			Toast myToast = Toast.makeText(context,
					R.string.network_error, Toast.LENGTH_SHORT);
			myToast.setGravity(Gravity.CENTER, 0, 0);
			myToast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
