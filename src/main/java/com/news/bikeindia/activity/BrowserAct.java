package com.news.bikeindia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.brabelor.newslib.utilities.Utilities;
import com.news.bikeindia.R;

import unnamed.BrowserChromeClient;
import unnamed.BrowserWebViewClient;

/**
 * Shows the page named by the BROWSE_URL extra in a WebView with a progress bar; the clients
 * hide the bar when the page is in, and close the screen when it fails.
 */
public class BrowserAct extends AppCompatActivity {
	public Activity activity;
	public ProgressBar progressBar;
	public Utilities utilities;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browser);
		activity = this;
		utilities = new Utilities(this);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new BrowserWebViewClient(this));
		webView.setWebChromeClient(new BrowserChromeClient(this));
		webView.loadUrl(getIntent().getStringExtra("BROWSE_URL"));
	}
}
