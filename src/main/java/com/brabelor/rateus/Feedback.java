/*
 * Feedback screen where the user rates design, content and technical quality, picks a priority and
 * enters comments. onCreate reads optional extras, sets up the toolbar and then binds the views.
 * Listeners on the three rating bars keep string copies of each rating in fields. The radio
 * buttons are kept mutually exclusive by hand and update the priority field. The submit button
 * checks connectivity through Utilities before starting FeedbackMailTask, which is handed this
 * activity.
 */
package com.brabelor.rateus;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brabelor.newslib.utilities.Utilities;

public class Feedback extends AppCompatActivity implements View.OnClickListener {
    public static Typeface typeface;
    Button btnSubmit;
    EditText edtxtComments;
    RadioButton radiobtnHigh;
    RadioButton radiobtnLow;
    RadioButton radiobtnMedium;
    RatingBar ratingBarContent;
    RatingBar ratingBarDesign;
    RatingBar ratingBarTechnical;
    TextView txtvwContent;
    TextView txtvwDesign;
    TextView txtvwSubtitleContent;
    TextView txtvwSubtitleDesign;
    TextView txtvwSubtitleTechnical;
    TextView txtvwTechnical;
    TextView txtvwTitle;
    /**
     * Ratings are held as whole-number strings and stay "0" for any bar the user never touches.
     */
    String strRatedValueDesign = "0";
    String strRatedValueContent = "0";
    String strRatedValueTechnical = "0";
    /**
     * Priority stays "Low" until one of the radio buttons is checked.
     */
    String strPrioirty = "Low";
    String strEmailId = "apps@mail.example";
    String strAppName = "";
    String strTitle = "";

    /**
     * Each listener casts the float rating down, so a rating of 3.5 is stored as "3".
     */
    private void getRatingValues() {
        this.ratingBarDesign.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Feedback.this.strRatedValueDesign = String.valueOf((int) rating);
            }
        });
        this.ratingBarContent.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Feedback.this.strRatedValueContent = String.valueOf((int) rating);
            }
        });
        this.ratingBarTechnical.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Feedback.this.strRatedValueTechnical = String.valueOf((int) rating);
            }
        });
    }

    private void setUpViews() {
        this.ratingBarDesign = (RatingBar) findViewById(R.id.xratingBarDesign);
        this.ratingBarContent = (RatingBar) findViewById(R.id.xratingBarContent);
        this.ratingBarTechnical = (RatingBar) findViewById(R.id.xratingBarTechnical);
        this.txtvwSubtitleDesign = (TextView) findViewById(R.id.xtxtvwSubtitleDesign);
        this.txtvwSubtitleContent = (TextView) findViewById(R.id.xtxtvwSubtitleContent);
        this.txtvwSubtitleTechnical = (TextView) findViewById(R.id.xtxtvwSubtitleTechnical);
        this.txtvwDesign = (TextView) findViewById(R.id.xtxtvwDesign);
        this.txtvwContent = (TextView) findViewById(R.id.xtxtvwContent);
        this.txtvwTechnical = (TextView) findViewById(R.id.xtxtvwTechnical);
        this.txtvwTitle = (TextView) findViewById(R.id.xtxtvwTitle);
        this.txtvwTitle.setText("");
        this.edtxtComments = (EditText) findViewById(R.id.xedtxtComments);
        this.btnSubmit = (Button) findViewById(R.id.xbtnSubmit);
        // The listeners are registered only after the rating bars above have been looked up, since
        // they attach to those views.
        getRatingValues();
        this.radiobtnHigh = (RadioButton) findViewById(R.id.xradiobtnHigh);
        this.radiobtnMedium = (RadioButton) findViewById(R.id.xradiobtnMedium);
        this.radiobtnLow = (RadioButton) findViewById(R.id.xradiobtnLow);
        // All three radio buttons go to this activity's onClick, which forwards to
        // onRadioButtonClicked.
        this.radiobtnHigh.setOnClickListener(this);
        this.radiobtnMedium.setOnClickListener(this);
        this.radiobtnLow.setOnClickListener(this);
        this.btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The comments box need not hold any text: an empty but non-null Editable still
                // passes this check.
                if (Feedback.this.edtxtComments.getText() != null) {
                    Utilities utils = new Utilities(Feedback.this);
                    if (utils.isOnline()) {
                        // The task gets the send-feedback task code as its only string argument.
                        new FeedbackMailTask(Feedback.this).execute(new String[]{Integer.toString(Constants.TASK_SEND_FEEDBACK_MAIL)});
                    } else {
                        // When offline, nothing is sent and the user is asked to connect.
                        utils.showToast("Please connect to working internet connection");
                    }
                }
            }
        });
    }

    public void onClick(View v) {
        onRadioButtonClicked(v);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Extras are optional. Without them, the app name and title keep their initial values.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.strAppName = bundle.getString("Appname");
            this.strTitle = bundle.getString("FeedbackString");
        }
        // setContentView must run before this so that the toolbar and the other views can be
        // found.
        setupActionBar();
        setUpViews();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Whichever button ends up checked clears the other two and sets the matching priority string.
     * A click that leaves the button unchecked changes nothing.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        if (view.getId() == R.id.xradiobtnHigh) {
            if (checked) {
                this.radiobtnLow.setChecked(false);
                this.radiobtnMedium.setChecked(false);
                this.strPrioirty = "High";
            }
        } else if (view.getId() == R.id.xradiobtnMedium) {
            if (checked) {
                this.radiobtnLow.setChecked(false);
                this.radiobtnHigh.setChecked(false);
                this.strPrioirty = "Medium";
            }
        } else if (view.getId() == R.id.xradiobtnLow && checked) {
            this.radiobtnHigh.setChecked(false);
            this.radiobtnMedium.setChecked(false);
            this.strPrioirty = "Low";
        }
    }

    void setupActionBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.xtoolbar));
        // getSupportActionBar can return null, so the up arrow is enabled only when a bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getResources().getDrawable(R.drawable.ic_back_noti_hub);
    }
}
