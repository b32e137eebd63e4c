/*
 * Shows an about screen with two HTML-formatted text blocks and two tappable logos. Each logo's
 * click listener is built with this fragment, and the static showRedirectDialog lets code outside
 * the class reach the private dialog builder with a position that picks one of two redirect
 * messages. While the screen is shown, the lifecycle callbacks keep the activity's drawer
 * indicator off and turn it back on when the fragment is destroyed. Analytics screen-start and
 * screen-stop calls are made in pairs from onStart and onStop.
 */
package com.news.bikeindia.fragments;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.news.bikeindia.R;
import com.news.bikeindia.activity.BaseActivity;
import com.brabelor.newslib.helper.AnalyticsHelper;

import unnamed.AboutUsFirstOptionListener;
import unnamed.AboutUsSecondOptionListener;
import unnamed.AboutUsLinkOpener;
import unnamed.DialogDismissListener;

public class AboutUsFragment extends Fragment {

    private ImageView developerLogo, clientLogo;
    TextView developerText, clientText, developerTitle, clientTitle;
    /**
     * Null until buildRedirectDialog first runs, then replaced by a new builder on each call.
     */
    public AlertDialog.Builder dialog;

    /**
     * Fills a builder but never calls show() on it; the result is left in the public dialog field.
     * Position 1 selects the client message and any other value selects the developer message. The
     * same position is handed to the Yes listener, so the link it opens matches the message shown.
     */
    private void buildRedirectDialog(final int position) {
        dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle(getResources().getString(R.string.app_name));
        if (position == 1) {
            dialog.setMessage("Redirecting to www.client-site.example\n"
                    + "Do you want to continue?");
        } else
            dialog.setMessage("Redirecting to developer-site.example\n"
                    + "Do you want to continue?");

        dialog.setPositiveButton("Yes", new AboutUsLinkOpener(this, position));

        dialog.setNegativeButton("No", new DialogDismissListener(this));
    }

    /**
     * Clearing the options menu first stops items added by an earlier screen from appearing here.
     * The host activity must be a BaseActivity, or the cast throws.
     */
    private void setupViews(View view) {
        ((BaseActivity) getActivity()).getOptionsMenu().clear();
        clientText = (TextView) view.findViewById(R.id.xtxtvwAboutusClient);
        developerText = (TextView) view.findViewById(R.id.xtxtvwAboutusBrabelor);
        clientTitle = (TextView) view.findViewById(R.id.xtxtvwAboutusClient_title);
        developerTitle = (TextView) view.findViewById(R.id.xtxtvwAboutusBrabelor_title);
        // Html.fromHtml turns the markup in these resource strings into styled text.
        developerText.setText(Html.fromHtml(getResources().getString(R.string.about_Brabelor)));
        clientText.setText(Html.fromHtml(getResources().getString(R.string.about_Client)));
        clientTitle.setText(getString(R.string.bike_india));

        developerLogo = (ImageView) view.findViewById(R.id.ximgvwwinjitlogo);
        clientLogo = (ImageView) view.findViewById(R.id.ximgvwClientlogo);

        // Both listeners receive this fragment, which is how a tap can reach showRedirectDialog.
        clientLogo.setOnClickListener(new AboutUsFirstOptionListener(this));
        developerLogo.setOnClickListener(new AboutUsSecondOptionListener(this));

        clientText.setTextColor(Color.WHITE);
        developerText.setTextColor(Color.WHITE);
        clientTitle.setTextColor(Color.WHITE);
        developerTitle.setTextColor(Color.WHITE);
        ((BaseActivity) getActivity()).drawerToggle.setDrawerIndicatorEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent, the layout_* attributes on the layout's root element are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_about_us, null);
        setupViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // super runs first, then the indicator is turned back on for the screen that follows.
        super.onDestroy();
        ((BaseActivity) getActivity()).drawerToggle.setDrawerIndicatorEnabled(true);
    }

    @Override
    public void onResume() {
        // The indicator is turned off again on resume, so returning to this screen hides it even
        // if another screen turned it on.
        super.onResume();
        ((BaseActivity) getActivity()).drawerToggle.setDrawerIndicatorEnabled(false);
    }

    /**
     * Static entry to the private builder for the listener classes; it only builds the dialog.
     */
    public static void showRedirectDialog(AboutUsFragment aboutUsFragment, int position) {
        aboutUsFragment.buildRedirectDialog(position);
    }
    @Override
    public void onStart() {
        super.onStart();
        ((BaseActivity) getActivity()).drawerToggle.setDrawerIndicatorEnabled(false);
        // Each screen-start call here is matched by a screen-stop call in onStop.
        AnalyticsHelper.getInstance(getActivity()).TrackScreenStarted("About Us");
        AnalyticsHelper.getInstance(getActivity()).onStart("UA-XXXXXXXX-X", "About Us Activity");
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsHelper.getInstance(getActivity()).TrackScreenStopped("About Us");
        AnalyticsHelper.getInstance(getActivity()).onStop("About Us Activity");
    }
}
