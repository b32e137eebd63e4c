package com.brabelor.rateus;

import android.os.AsyncTask;

import com.brabelor.newslib.utilities.Utilities;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiUrls;

/**
 * Sends the feedback form as a mail to its strEmailId through the app's server, then tells the
 * user and closes the form. A failed send leaves the form open to try again.
 */
public class FeedbackMailTask extends AsyncTask<String, Void, Boolean> {
    final Feedback feedback;
    final Utilities utilities;
    final Map<String, String> params = new HashMap<String, String>();

    public FeedbackMailTask(Feedback feedback) {
        this.feedback = feedback;
        this.utilities = new Utilities(feedback);
    }

    /**
     * Reads the form on the main thread before the send.
     */
    @Override
    protected void onPreExecute() {
        params.put("To", feedback.strEmailId);
        params.put("Subject", feedback.strAppName + " - " + feedback.strTitle);
        params.put("Body", "Design: " + feedback.strRatedValueDesign
                + "\nContent: " + feedback.strRatedValueContent
                + "\nTechnical: " + feedback.strRatedValueTechnical
                + "\nPriority: " + feedback.strPrioirty
                + "\nComments: " + feedback.edtxtComments.getText());
        utilities.showProgressDialog();
    }

    /**
     * The first argument is the task code; only TASK_SEND_FEEDBACK_MAIL sends anything.
     */
    @Override
    protected Boolean doInBackground(String... tasks) {
        if (Integer.parseInt(tasks[0]) != Constants.TASK_SEND_FEEDBACK_MAIL) return false;
        return ApiUrls.post(ApiUrls.FEEDBACK_URL, params) != null;
    }

    @Override
    protected void onPostExecute(Boolean sent) {
        utilities.hideProgressDialog();
        if (sent) {
            utilities.showToast("Thank you for your feedback");
            feedback.finish();
        } else {
            utilities.showToast("Feedback could not be sent, please try again");
        }
    }
}
