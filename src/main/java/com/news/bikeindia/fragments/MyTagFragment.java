/*
 * Shows the notification tags in a two-column grid and stores each tag's on/off choice as a
 * boolean in the default SharedPreferences, keyed by the tag name. onCreateView wires the views
 * and click listeners, creates the helper objects and then starts a TagFetchTask for the tag list.
 * The static invoke* methods let code outside the class run the private steps that build the
 * adapter, save the selections or load them back. tags and tagSelectionMap are shared state: the
 * adapter is handed the same list and map instances that applySavedSelections and loadSelectionMap
 * later read and write.
 */
package com.news.bikeindia.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.news.bikeindia.R;
import com.news.bikeindia.activity.BaseActivity;
import com.brabelor.newslib.helper.AnalyticsHelper;
import com.brabelor.newslib.utilities.Utilities;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CancelClickListener;
import unnamed.DefaultTags;
import unnamed.DoneClickListener;
import unnamed.PushTokenManager;
import unnamed.SelectAllClickListener;
import unnamed.TagAdapter;
import unnamed.TagFetchTask;
import unnamed.TagItem;
import unnamed.TagModel;
import unnamed.TagStore;

public class MyTagFragment extends Fragment {

    TextView topTitle;
    TextView tvTopTitle2;
    Button btnCancel;
    Button btnDone;
    /**
     * Tag names double as preference keys in savePreference and getPreference, so two tags with
     * the same name share one stored flag.
     */
    public ArrayList<TagItem> tags = new ArrayList<TagItem>();
    RecyclerView categoryListRecyclerView;
    TagAdapter tagAdapter;
    TextView txtSelectAll;

    /**
     * Starts true and is cleared once initViews has run.
     */
    boolean initInProg = true;

    LinearLayout llBottomButtons;
    String tagsJson;
    String tagsMessage;
    /**
     * Maps a tag name to its selected flag; setupAdapter and refreshAdapter pass this same
     * instance to the adapter.
     */
    public HashMap<String, Boolean> tagSelectionMap = new HashMap<String, Boolean>();
    public TagStore store;
    public PushTokenManager tagManager;
    public String selectedTag = "";
    public TagModel tagModel = new TagModel();

    public Utilities utilities;


    /**
     * Must run on the freshly inflated root view before any listener fires, because the listeners
     * and later methods use the fields assigned here; the cast fails if the host activity is not a
     * BaseActivity.
     */
    private void initViews(View rootView) {
        ((BaseActivity) getActivity()).getOptionsMenu().clear();
        categoryListRecyclerView = (RecyclerView) rootView.findViewById(R.id.xrclvwCategoryList);
        btnDone = (Button) rootView.findViewById(R.id.xrplvwDone);
        btnCancel = (Button) rootView.findViewById(R.id.xrplvwCancel);
        txtSelectAll = (TextView) rootView.findViewById(R.id.xtxtvwSelectAll);
        llBottomButtons = (LinearLayout) rootView.findViewById(R.id.xlinlayBottom);
        topTitle = (TextView) rootView.findViewById(R.id.xtxtvwTopTitle);
        tvTopTitle2 = (TextView) rootView.findViewById(R.id.tv_toptitle);

        initInProg = false;
        topTitle.setText("Manage Notifications");
        tvTopTitle2.setText("Please select categories for which you would like to receive news alerts");

        // Grid
        GridLayoutManager gridViewLayoutManager = new GridLayoutManager(getActivity(), 2);
        categoryListRecyclerView.setLayoutManager(gridViewLayoutManager);

        categoryListRecyclerView.setHasFixedSize(true);
        categoryListRecyclerView.setHasFixedSize(true);
        // Each listener receives this fragment so it can call back into its public or static entry
        // points.
        txtSelectAll.setOnClickListener(new SelectAllClickListener(MyTagFragment.this));
        btnDone.setShadowLayer(2, 2, 2, Color.GRAY);
        btnCancel.setShadowLayer(2, 2, 2, Color.GRAY);
        btnDone.setOnClickListener(new DoneClickListener(MyTagFragment.this));
        btnCancel.setOnClickListener(new CancelClickListener(MyTagFragment.this));
        txtSelectAll.setVisibility(View.VISIBLE);
    }

    /**
     * Static wrappers that expose the private setup, save and load steps to code outside this
     * class.
     */
    public static void invokeSetupAdapter(MyTagFragment fragment) {
        fragment.setupAdapter();
    }

    public static void invokeApplySavedSelections(MyTagFragment fragment) {
        fragment.applySavedSelections();
    }

    public static HashMap invokeLoadSelectionMap(MyTagFragment fragment) {
        return fragment.loadSelectionMap();
    }

    private void initDefaults() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_* attributes on the layout's root element are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_my_tag, null);
        initViews(view);
        initDefaults();
        utilities = new Utilities(getActivity());
        // Any exception in this block is swallowed: store or tagManager may then stay null and no
        // fetch starts, but the view is still returned.
        try {
            tagManager = new PushTokenManager(getActivity(), getActivity());
            PreferenceManager.getDefaultSharedPreferences(getActivity());
            store = new TagStore(getActivity());
            // Runs last, after store and tagManager exist, so whatever handles the fetched tags
            // can use them.
            fetchTags();
        } catch (Exception e) {

        }
        return view;
    }

    private void fetchTags() {
        TagFetchTask fetchTask = new TagFetchTask(this);
        // The endpoint is passed as the task's only argument.
        fetchTask.execute("http://tags.example:82/api/Wine/GetTags?Appname=bike%20India");
    }

    /**
     * Marks every fetched tag as selected, overwriting any earlier entry; for example three tags
     * give a map of three true entries. It then builds a new adapter. The progress dialog is shown
     * and hidden within this same synchronous call.
     */
    private void setupAdapter() {
        utilities.showProgressDialog();
        for (int i = 0; i < tags.size(); i++) {
            String key = tags.get(i).getName();

            tagSelectionMap.put(key, true);
        }

        tagAdapter = new TagAdapter(getActivity(), tags, tagSelectionMap);
        categoryListRecyclerView.setAdapter(tagAdapter);
        utilities.hideProgressDialog();
    }

    public void goBack() {
        getActivity().onBackPressed();
    }

    /**
     * Writes one flag per fetched tag: the map's value if the tag has an entry, false if not. It
     * also counts the tags whose value is true. For example, with tags A and B and a map of
     * {A=false}, both are saved false, the count is 0 and the default tags are written.
     */
    private void applySavedSelections() {
        int selectedCount = 0;
        for (int i = 0; i < tags.size(); i++) {
            String tagName = tags.get(i).getName();
            if (tagSelectionMap.containsKey(tagName))
                savePreference(tagName, tagSelectionMap.get(tagName));
            else
                savePreference(tagName, false);
            // Boolean.TRUE.equals also treats a missing (null) entry as not selected.
            if (Boolean.TRUE.equals(tagSelectionMap.get(tagName))) selectedCount++;
        }
        // When no tag is selected, the default tags are stored as on, in addition to the false
        // flags just written.
        if (selectedCount == 0) {
            saveDefaultTags();
        }
    }
    /**
     * Each call opens its own editor and commit() writes to disk before returning, so the loop in
     * applySavedSelections does one blocking write per tag.
     */
    public void savePreference(String key, boolean value) {
        SharedPreferences appSharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor prefsPrivateEditor = appSharedPrefs.edit();
        prefsPrivateEditor.putBoolean(key, value);
        prefsPrivateEditor.commit();
    }

    /**
     * A key that was never saved reads as false.
     */
    public boolean getPreference(String key) {

        SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(getActivity());

        return settings.getBoolean(key, false);
    }

    /**
     * Overwrites the map entry of every fetched tag with its stored flag; tags never saved come
     * back false. Entries for names not in tags are left as they are. The same map instance is
     * returned, not a copy.
     */
    private HashMap<String, Boolean> loadSelectionMap() {
        for (int i = 0; i < tags.size(); i++) {
            String tagName = tags.get(i).getName();
            if (getPreference(tagName)) {
                tagSelectionMap.put(tagName, true);
            } else {
                tagSelectionMap.put(tagName, false);
            }
        }
        return tagSelectionMap;
    }

    /**
     * Sets every name in DefaultTags.DEFAULT_TAGS to true, plus the separate MY_TAG key.
     */
    protected void saveDefaultTags() {
        for (String tag : DefaultTags.DEFAULT_TAGS) {
            savePreference(tag, true);
        }
        savePreference("MY_TAG", true);
    }

    /**
     * Uses a named private preference file rather than the default preferences, so values written
     * here are not seen by getPreference, and values from savePreference are not seen by
     * getSharedPreference.
     */
    public void saveSharedPreference(String key, boolean value) {
        SharedPreferences prefs = this.getActivity().getSharedPreferences(" SHARED_PREFERENCES_NAME ", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getSharedPreference(String key) {
        SharedPreferences prefs = this.getActivity().getSharedPreferences(" SHARED_PREFERENCES_NAME ", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    /**
     * Builds a new adapter over the current list and map instead of notifying the existing one.
     */
    public void refreshAdapter() {
        tagAdapter = new TagAdapter(getActivity(), tags, tagSelectionMap);
        categoryListRecyclerView.setAdapter(tagAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen name given here must match the one passed to onStop.
        AnalyticsHelper.getInstance(getActivity()).onStart("UA-00000000-0",
                "My Tag Screen");
    }

    @Override
    public void onStop() {
        AnalyticsHelper.getInstance(getActivity()).onStop("My Tag Screen");
        super.onStop();
    }
}
