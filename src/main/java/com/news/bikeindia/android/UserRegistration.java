/*
 * Shows a form for name, location and email that the user can submit or skip. Submitting checks
 * the email and the terms checkbox, copies the fields into static strings, shows a progress dialog
 * and runs RegistrationTask on a new thread. Skipping starts SkipRegistrationTask and closes the
 * screen at once. The static fields, among them context, progressDialog, registrationId and
 * skipRequested, are reachable from other classes; GCMIntentService writes registrationId.
 * showProgress relies on the context set in onCreate.
 */
package com.news.bikeindia.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gcm.GCMRegistrar;
import com.news.bikeindia.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.PushHelper;
import unnamed.RegistrationTask;
import unnamed.SkipRegistrationTask;

public class UserRegistration extends Activity implements View.OnClickListener {
	
	// Graphical Elements
	private SharedPreferences prefs;
	/**
	 * Holds at most one dialog at a time, because showProgress dismisses the previous one first.
	 */
	static ProgressDialog progressDialog;
	TextView facebookDetailsView;
	static EditText emailField;
	static EditText nameField, locationField, extraField1, extraField2, extraField3;
	Button skipButton;
	
	Button registerButton;
	CheckBox termsCheckBox;
	Spinner countrySpinner;
	
	public static String connectionTypeName;
	public static byte extraByte;
	static Context context;
	public static int connectionType;
	
	/**
	 * These hold a single space until a submitted form overwrites them.
	 */
	public static String userName = " ";
	public static String userEmail = " ";
	public static String userLocation = " ";
	/**
	 * Starts empty; it is written by registerDevice and by GCMIntentService.onRegistered.
	 */
	public static String registrationId = "";
	
	// General Variables
	public boolean networkConnected;
	public boolean registrationSaved = false;
	public String prefsName = "UserInformation";
	
	public static String extraText;
	String extraText2;
	String extraText3;
	String extraText1;
	/**
	 * Set in onClick before a task starts and read by finishRegistration to choose the submit or
	 * skip path.
	 */
	public static boolean skipRequested = false;
	
	Button extraButton2;
	Button extraButton1;
	EditText extraInput;
	CheckBox extraCheckBox;
	
	Activity activity;
	
	PushHelper registrationStore;
	SharedPreferences preferences;
	
	
	public static void showProgress(String title, String message){
		dismissProgress();
		// Uses the static context assigned in onCreate.
		progressDialog = new ProgressDialog(context);
		progressDialog.setTitle(title);
		progressDialog.setMessage(message);
		progressDialog.show();
	}
	
	public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager 
              = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only Wi-Fi and mobile are checked, so any other network type counts as no connection.
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (wifiInfo != null && wifiInfo.isConnected()) {
            return true;
        } else if (mobileInfo != null && mobileInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
}
	
public static boolean isValidEmail(String email)  
{  
    Pattern pattern;  
    Matcher matcher;  
    String EMAIL_PATTERN = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";  
    pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);  
    matcher = pattern.matcher(email);  
    return matcher.matches();  
      
} 
public static void dismissProgress(){
	// Does nothing when no dialog exists or it is already hidden.
	if(progressDialog != null && progressDialog.isShowing())
		progressDialog.dismiss();
}

/* (non-Javadoc)
 * @see android.app.Activity#onCreate(android.os.Bundle)
 */
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);	
    setContentView(R.layout.pushnotification_loginform);
    // The static context set here is what showProgress and updateNetworkState use.
    context = this;
    activity = this;
    
    registrationStore = new PushHelper(context);
    
    facebookDetailsView = (TextView) findViewById(R.id.xtxtvwFacebookDetails);
    nameField = (EditText) findViewById(R.id.xpushedtName);
    locationField = (EditText) findViewById(R.id.xpushedtlocation);
    emailField = (EditText) findViewById(R.id.xpushedtEmaiId);
    registerButton = (Button) findViewById(R.id.xpushbtnRegister);
    termsCheckBox = (CheckBox) findViewById(R.id.xpushCheckBox);
    skipButton = (Button)findViewById(R.id.xpushbtnSkip);
    
    // All three views share one listener, and onClick dispatches by comparing view references.
    skipButton.setOnClickListener(this);
    registerButton.setOnClickListener(this);
   
    facebookDetailsView.setOnClickListener(this);
    
}

/* (non-Javadoc)
 * @see android.app.Activity#onStart()
 */
@Override
public void onStart() {
	super.onStart();
	EasyTracker.getInstance(this).activityStart(this);
}

/* (non-Javadoc)
 * @see android.app.Activity#onStop()
 */
@Override
public void onStop() {
	super.onStop();
	EasyTracker.getInstance(this).activityStop(this);
}

// Does nothing.
private void openFacebookLogin() {
	
	}

public void saveRegistrationId() {
	// An empty id still passes this check and is stored.
	if(registrationId != null){
		registrationStore.storeRegistrationId(registrationId);
		registrationSaved = true;
	}
}

public void fillForm(String name, String location, String email) {
	nameField.setText(name);
	locationField.setText(location);
	emailField.setText(email);
	
	termsCheckBox.setChecked(true);
}

/**
 * value may be null, as onClick passes.
 */
public void trackEvent(String category, String action, String label,
		Long value) {
	EasyTracker easyTracker = EasyTracker.getInstance(this);
	
	easyTracker.send(MapBuilder.createEvent(category, action, 
                                                        label, 
                                                        value).build());
	
}

public void finishRegistration(){
	dismissProgress();
	if (!skipRequested){ // Indicates the user submitted the form instead of skipping.
		Toast.makeText(this, "Saved successfully...", Toast.LENGTH_SHORT).show();
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
    	// Both branches finish; the else branch first sets the flag to true and commits it
    	// synchronously.
    	if(preferences.getBoolean("UserRegistration",false)){
    		finish();
    	}else
    	{
    		preferences = PreferenceManager.getDefaultSharedPreferences(this);
    		SharedPreferences.Editor editor = preferences.edit();
    		editor.putBoolean("UserRegistration", true);
    		editor.commit();
    		finish();
    	}
	}
	// This runs on both paths, so a submitted form calls finish a second time here.
	closeScreen();
}
/**
* Registers the device with GCM when no registration id is stored yet.
*/
public void registerDevice(final Context context){
	// Make sure the device has the proper dependencies.
	GCMRegistrar.checkDevice(context);
	
	// Make sure the manifest was properly set.
	GCMRegistrar.checkManifest(context);
	
	// Returns an empty string when the device has no stored registration.
	registrationId = GCMRegistrar.getRegistrationId(context);
	
	if (registrationId.equals("")) {
		// Registers with GCM when no id is stored.
		try {
			// register only starts the request; the id arrives later through
			// GCMIntentService.onRegistered.
			GCMRegistrar.register(context, "YOUR_GCM_SENDER_ID");
		} catch (Exception e) {
			
			e.printStackTrace();
		}

	} 
	try {
		// This can still be empty right after register, since registration completes
		// asynchronously.
		registrationId = GCMRegistrar.getRegistrationId(context);

	} catch (Exception e) {

		e.printStackTrace();
	} 
}

public void closeScreen(){		 
	finish();
}

/**
 * Sets networkConnected, connectionTypeName and connectionType from the active network: none gives
 * "Unavailable", connected gives its type, and otherwise "Unknown Internet Error". If an exception
 * is thrown, the earlier values stay and the last networkConnected is returned.
 */
public boolean updateNetworkState(){	
	// Checks the active network and records its state.
 try{
	 ConnectivityManager connManager = (ConnectivityManager)  context.getSystemService(Context.CONNECTIVITY_SERVICE);
 if (connManager.getActiveNetworkInfo() == null){
			networkConnected = false;
			connectionTypeName = "Unavailable";
		}
		
		else if (connManager.getActiveNetworkInfo().isConnected()){
			networkConnected = true;
			connectionTypeName = connManager.getActiveNetworkInfo().getTypeName();
			connectionType = connManager.getActiveNetworkInfo().getType();
		}
		else{
			networkConnected = false;
			connectionTypeName = "Unknown Internet Error";
		}
}
catch(Exception e){
	if(e != null)e.printStackTrace();
}

return networkConnected;
}

@Override
public void onActivityResult(int requestCode, int resultCode,
		Intent data) {
	// Only delegates to the base class.
	super.onActivityResult(requestCode, resultCode, data);
}



/* (non-Javadoc)
 * @see android.view.View.OnClickListener#onClick(android.view.View)
 */
@Override
public void onClick(View v) {
	
	if (v == registerButton){
		skipRequested = false;
		trackEvent("User Registration Screen ", "Button Clicked", "Registration Submit", null);
	    
	    	String email = emailField.getText().toString();
	    	
		    // The checks run in order (empty email, terms checkbox, email format), and only the
		    // first failure is reported.
		    if (email.equals("")) {
					emailField.setError("Please enter your Email ID.");
					emailField.requestFocus();
		    }
		    else if(!termsCheckBox.isChecked()){
				Toast.makeText(this, "Please select the checkbox", Toast.LENGTH_SHORT).show();
			}
			else if(!isValidEmail(email)){
				emailField.setError("Please enter your Email ID.");
				emailField.requestFocus();
			}else{

			// When offline, the screen closes without saving anything.
			if(isNetworkAvailable(getApplicationContext())){
						userName = nameField.getText().toString();
						userEmail = emailField.getText().toString();
						userLocation = locationField.getText().toString();
						// The dialog stays up while RegistrationTask runs; finishRegistration
						// dismisses it.
						showProgress(""+getString(R.string.app_name), "Saving Data");
						Thread thread = new Thread(new RegistrationTask(this));
						thread.start();
					}else {
						Toast.makeText(this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
						closeScreen();
		    }
		}
	}
	else if(v == skipButton){
		trackEvent("User Registration Screen ", "Button Clicked", "Registration Skip", null);
		// Set before the task starts, so finishRegistration takes the skip path.
		skipRequested = true;
		if(isNetworkAvailable(getApplicationContext())){
				Thread task = new Thread(new SkipRegistrationTask(this));
				task.start();
				// Runs at once without waiting for the skip task; with skipRequested true it only
				// dismisses the dialog and closes the screen.
				finishRegistration();
				
			}else{
				closeScreen();
			}
	}
	else if (v == facebookDetailsView){
		if(isNetworkAvailable(getApplicationContext())){
			// openFacebookLogin has an empty body, so the online branch has no visible effect.
			openFacebookLogin();
		}else{
			Toast.makeText(this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
		}
	}
}


}
