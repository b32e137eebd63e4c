/*
 * Hosts the app's main screen: a toolbar, a navigation drawer of news categories, banner and
 * interstitial ads, and one content container that drawer choices fill with fragments. onCreate
 * wires the drawer, adds a banner, schedules an ad refresh and checks the storage permission, and
 * each permission path ends in runStartupTask. The category list handed to
 * OnParsingCategoryCompleted then builds the drawer tree, appends fixed menu entries, shows
 * HomeFragment and only then handles any notification extras. openCategory routes a drawer title
 * to a browser screen, a share chooser or a fragment, and shows an interstitial on every third
 * call. Category maps and lists are public or exposed through static accessors so listener classes
 * and fragments can read and change this activity's state.
 */
package com.news.bikeindia.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.news.bikeindia.R;
import com.news.bikeindia.fragments.AboutUsFragment;
import com.news.bikeindia.fragments.CategoryWiseListFragment;
import com.news.bikeindia.fragments.FavlistFragment;
import com.news.bikeindia.fragments.HomeFragment;
import com.news.bikeindia.fragments.NewsDetailFragment;
import com.news.bikeindia.fragments.SettingFragment;
import com.brabelor.newslib.Parser;
import com.brabelor.newslib.helper.AnalyticsHelper;
import com.brabelor.newslib.helper.DatabaseHelper_Favourites;
import com.brabelor.newslib.helper.NewsParsingProcess;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.CategoryCls;
import com.brabelor.newslib.template.PageCountCls;
import com.brabelor.newslib.utilities.Utilities;
import com.brabelor.newslib.volley.VolleyParser;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AdVisibilityListener;
import unnamed.ArticleParseListener;
import unnamed.ArticleSource;
import unnamed.ApiUrls;
import unnamed.BackClickListener;
import unnamed.CategoryClickListener;
import unnamed.CategoryListAdapter;
import unnamed.ChildClickListener;
import unnamed.DismissClickListener;
import unnamed.DomainFetchTask;
import unnamed.ExitClickListener;
import unnamed.FetchResultListener;
import unnamed.GroupExpandListener;
import unnamed.InterstitialAdLoader;
import unnamed.InvalidatingDrawerToggle;
import unnamed.NewsFetchTask;
import unnamed.PreferenceUtils;
import unnamed.ShareHelper;
import unnamed.StartAdRunnable;

public class BaseActivity extends AppCompatActivity implements InterstitialAdListener, NewsParsingProcess {
    public static boolean sFirstLaunch = true;
    public String currentCategory = "HOME";
    public boolean isSharing = false;
    public PreferenceUtils networkHelper;
    private DrawerLayout drawerLayout;
    public boolean isLoading = false;
    /**
     * Maps each top-level category name to its direct children. It is filled by addChildCategories
     * and handed to the drawer adapter, and two top-level categories with the same name leave only
     * the later one's children here.
     */
    public HashMap<String, ArrayList<CategoryCls>> categoryChildrenByName = new HashMap<>();
    private ExpandableListView drawerList;
    public HashMap<Integer, ArrayList<ArticleCls>> articlesByCategory = new HashMap<>();
    public ActionBarDrawerToggle drawerToggle;
    Parser.ParserData dataSource = Parser.ParserData.ONLINE;
    public String sourceTag;
    private ShareHelper shareHelper;
    private Menu optionsMenu;
    private ArrayList<CategoryCls> rootCategories;
    private int selectedCategoryId;
    private LinearLayout menuLayout;
    private ArrayList<CategoryCls> currentCategories = new ArrayList<>();
    /**
     * Same child lists as categoryChildrenByName, keyed by the parent's category id instead of its
     * name; both maps hold the very same list objects.
     */
    private HashMap<Integer, ArrayList<CategoryCls>> categoriesByParentId = new HashMap<>();
    private Context appContext;
    private int currentPage;
    private int pageNumber = 1;
    /**
     * Counts openCategory calls; it is reset to 0 when it reaches 3, so the value stays in 0..2
     * between calls.
     */
    private int adShowCounter = 0;
    private String lastCategoryName = "";
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Created with the activity, so it posts to the main thread's looper; scheduleAdRefresh uses
     * it and onDestroy clears it.
     */
    private final Handler refreshHandler = new Handler();
    private boolean ignoreBackClick = false;
    private FavlistFragment favouritesFragment;
    private boolean favouritesLoaded = false;
    private CategoryListAdapter drawerAdapter;
    private FetchResultListener newsListener = null;
    private GoogleApiClient googleApiClient;
    private boolean isHomeVisible = true;

    /**
     * Static setters return the value they store, so listener classes can assign these private
     * fields and use the result in the same expression.
     */
    public static int setPageNumber(BaseActivity activity, int pageNumber) {
        activity.pageNumber = pageNumber;
        return pageNumber;
    }

    public static String setLastCategoryName(BaseActivity activity, String lastCategoryName) {
        activity.lastCategoryName = lastCategoryName;
        return lastCategoryName;
    }

    public static ArrayList<CategoryCls> getRootCategories(BaseActivity activity) {
        return activity.rootCategories;
    }

    /**
     * One linear pass keeps only direct children, those whose parent id equals this category's id.
     * Example: for id 5 and a list holding 7 (parent 5) and 9 (parent 7), only 7 is added, and 9
     * is picked up only if 7 is ever passed in here. The new list is appended to currentCategories
     * and stored in both maps under the name and the id.
     */
    private void addChildCategories(CategoryCls category, ArrayList<CategoryCls> categories) {
        int j;
        ArrayList<CategoryCls> childCategories = new ArrayList<>();
        for (j = 0; j < categories.size(); j++) {
            if (category.getiCategoryId() == categories.get(j).getiParentId()) {
                childCategories.add(categories.get(j));
            }
        }
        currentCategories.addAll(childCategories);
        categoryChildrenByName.put(category.getStrCategoryName(), childCategories);
        categoriesByParentId.put(Integer.valueOf(category.getiCategoryId()), childCategories);
    }

    public static ExpandableListView getDrawerList(BaseActivity activity) {
        return activity.drawerList;
    }

    /**
     * Keeps categories with parent id 0 in input order and, for each, scans the whole list again
     * for its children, so the cost grows with top-level count times list size. The fixed drawer
     * entries have parent 0, so they become top-level items with empty child lists.
     */
    private ArrayList<CategoryCls> getTopLevelCategories(ArrayList<CategoryCls> categories) {
        ArrayList<CategoryCls> topLevelCategories = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getiParentId() == 0) {
                topLevelCategories.add(categories.get(i));
                addChildCategories(categories.get(i), categories);
            }
        }
        return topLevelCategories;
    }

    public static String getLastCategoryName(BaseActivity activity) {
        return activity.lastCategoryName;
    }

    /**
     * Static entry point that lets other classes start a fresh category and news sync through the
     * private startNewsSync.
     */
    public static void refreshCategories(BaseActivity activity) {
        activity.startNewsSync();
    }

    /**
     * A cached preference skips the request once permission has been granted. On API 23 and later
     * the runtime request uses code 1, and onRequestPermissionsResult runs the startup task
     * whether or not the user agrees. Older versions grant the permission at install time, so the
     * task runs at once.
     */
    private void checkStoragePermission() {
        Utilities utilities = new Utilities(appContext);
        if (utilities.getFromPreferences("PERMISSION_GRANTED", false)) {
            runStartupTask();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            runStartupTask();
        }
    }

    private void startNewsSync() {
        new NewsFetchTask(this, this, 1, 1, 0, networkHelper, true);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void setupDrawer() {
        // networkHelper is created here, and onCreate calls this before checkStoragePermission,
        // because runStartupTask and openCategory both use it.
        networkHelper = new PreferenceUtils(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.home_toolbar_top);
        setSupportActionBar(toolbar);

        // The support action bar can be null, so the toolbar options are set only when it exists;
        // the title is hidden and the home button shows the drawer icon.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        drawerLayout = (DrawerLayout) findViewById(R.id.home_dl_main);

        drawerLayout.setFitsSystemWindows(true);
        drawerList = (ExpandableListView) findViewById(R.id.home_lv_drawer);
        menuLayout = (LinearLayout) findViewById(R.id.llMenu);
        drawerList.setGroupIndicator(null);
        // Registered as the drawer listener so the toolbar icon follows the drawer's open and
        // closed state; onPostCreate syncs it once the view state is restored.
        drawerToggle = new InvalidatingDrawerToggle(this, this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.setDrawerListener(drawerToggle);
        // ActionBarDrawerToggle calls this listener only when its drawer indicator is disabled, so
        // it handles the toolbar's navigation button in that mode.
        drawerToggle.setToolbarNavigationClickListener(new BackClickListener(this));
    }

    private void setupDrawerListeners() {
        drawerList.setOnGroupClickListener(new CategoryClickListener(this));
        drawerList.setOnGroupExpandListener(new GroupExpandListener(this));
        drawerList.setOnChildClickListener(new ChildClickListener(this));
    }

    /**
     * Acts only when the intent carries "NotificationMessage". A non-empty message with no usable
     * payload (missing, empty or the text "null") and SharingType "Share", in any case, opens the
     * share chooser. Otherwise a usable payload is read as JSON into ArticleSource and that
     * article is fetched. Example: payload "NULL" with SharingType "share" shares the message;
     * payload "{...}" fetches. The outer catch swallows every other exception, so a bad intent
     * never stops startup.
     */
    private void handleNotificationIntent() {
        try {
            String notificationPayload = null;
            Intent intent = getIntent();
            if (intent.hasExtra("NotificationMessage")) {
                if (intent.hasExtra("NOTIFICATION_PAYLOAD")) {
                    notificationPayload = getIntent().getExtras().getString("NOTIFICATION_PAYLOAD");
                }
                String notificationMessage = getIntent().getExtras().getString("NotificationMessage");
                if (notificationMessage != null && !notificationMessage.equals("") && (notificationPayload == null || notificationPayload.equalsIgnoreCase("null") || notificationPayload.length() == 0) && intent.hasExtra("SharingType") && intent.getStringExtra("SharingType").equalsIgnoreCase("Share")) {
                    shareArticle(notificationMessage);
                } else if (notificationPayload != null && !notificationPayload.equalsIgnoreCase("") && !notificationPayload.equalsIgnoreCase("null")) {
                    try {
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // Dates in the payload must follow M/d/yy hh:mm a, for example 3/7/16
                        // 04:05 PM; any mismatch or malformed JSON surfaces as JsonSyntaxException
                        // and is only printed.
                        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
                        Gson gson = gsonBuilder.create();
                        ArticleSource articleSource = gson.fromJson(notificationPayload, ArticleSource.class);
                        // The request URL carries the payload's category and article ids, and the
                        // listener is given the parsed source so the result can be matched to it.
                        new VolleyParser(this, null).parseArticle("http://news-api.example:82/api/News/v1.2/getArticle?CategoryId=" + articleSource.getCategoryId() + "&ArticleId=" + articleSource.getArticleId(), articleSource.getCategoryId(), articleSource.getArticleId(), new ArticleParseListener(this, articleSource));
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The banner view is added to its container before loading starts, and the listener gets the
     * container so it can react to the ad's load result.
     */
    private void loadBannerAd() {
        adView = new AdView(this, "FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
        adContainer.addView(adView);
        adView.loadAd();
        adView.setAdListener(new AdVisibilityListener(this, adContainer));
    }

    /**
     * The progress dialog shown here is dismissed first thing in OnParsingCategoryCompleted. From
     * Honeycomb on, execute() runs tasks one at a time on a shared serial executor, so the thread
     * pool is chosen to avoid waiting behind other tasks.
     */
    private void runStartupTask() {
        networkHelper.showProgressDialog();
        DomainFetchTask domainFetchTask = new DomainFetchTask(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            domainFetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            domainFetchTask.execute();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void OnParsingCategoryCompleted(ArrayList<CategoryCls> categories, int recordCount) {
        networkHelper.dismissProgressDialog();
        // Captured before the fixed entries are appended, because after that the list is never
        // empty.
        boolean noCategories = categories.isEmpty();
        // Fixed drawer entries use negative category ids
        CategoryCls shareCategory = new CategoryCls();
        shareCategory.setStrCategoryName(getString(R.string.share));
        shareCategory.setiParentId(0);
        shareCategory.setiCategoryId(-1236);
        // Each fixed entry has parent id 0 and is appended after the fetched categories, so it
        // appears last in the drawer in this order: share, favourites, print, digital, settings,
        // about. The caller's list itself is modified.
        categories.add(shareCategory);


        CategoryCls favouriteCategory = new CategoryCls();
        favouriteCategory.setStrCategoryName(getString(R.string.favourites));
        favouriteCategory.setiParentId(0);
        favouriteCategory.setiCategoryId(-1235);
        categories.add(favouriteCategory);


		CategoryCls printSubCategory = new CategoryCls();
		printSubCategory.setStrCategoryName(getResources().getString(R.string.print_sub));
		printSubCategory.setiParentId(0);
		printSubCategory.setiCategoryId(-1232);
		categories.add(printSubCategory);

		CategoryCls digitalSubCategory = new CategoryCls();
		digitalSubCategory.setStrCategoryName(getResources().getString(R.string.digi_sub));
		digitalSubCategory.setiParentId(0);
		digitalSubCategory.setiCategoryId(-1230);
		categories.add(digitalSubCategory);

		CategoryCls settingsCategory=new CategoryCls();
		settingsCategory.setStrCategoryName(getString(R.string.settings));
		settingsCategory.setiParentId(0);
		settingsCategory.setiCategoryId(-1238);
		categories.add(settingsCategory);

		CategoryCls aboutUsCategory = new CategoryCls();
		aboutUsCategory.setStrCategoryName(getString(R.string.about_us));
		aboutUsCategory.setiParentId(0);
		aboutUsCategory.setiCategoryId(-1237);
		categories.add(aboutUsCategory);

        // With no fetched categories the drawer holds only the fixed entries and opens at once so
        // they are visible; in this case the roots are not added to currentCategories.
        if (noCategories) {
            rootCategories = getTopLevelCategories(categories);
            drawerAdapter = new CategoryListAdapter(this, rootCategories, categoryChildrenByName);
            drawerList.setAdapter(drawerAdapter);
            drawerLayout.openDrawer(menuLayout);
        } else {
            rootCategories = getTopLevelCategories(categories);
            currentCategories.addAll(rootCategories);
            drawerAdapter = new CategoryListAdapter(this, rootCategories, categoryChildrenByName);
            drawerList.setAdapter(drawerAdapter);
            for (int i = 0; i < rootCategories.size(); i++) {
                if (rootCategories.get(i).getStrCategoryName().equalsIgnoreCase("Home")) {
                    break;
                }
            }
        }

        // Pops the whole back stack, then adds Home as one entry, so the stack holds exactly one
        // entry afterwards and onBackPressed on Home asks to exit instead of popping it.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("categoryList", rootCategories);
        homeFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.home_fl_content, homeFragment, "Home").addToBackStack(null).commit();
        // Runs after Home is committed so a shared message or fetched article opens above the home
        // screen.
        handleNotificationIntent();
    }

    /**
     * Only category results are used here; article, page count and error callbacks do nothing in
     * this activity.
     */
    @Override
    public void OnParsingArticlesCompleted(ArrayList<?> NewsList, int CurrentPage, int totalRecords, Parser.NewsData NewsList1) {

    }

    @Override
    public void OnParsingPageCountCompleted(ArrayList<PageCountCls> pageCounts) {

    }

    @Override
    public void OnErrorOccurred(String ex) {

    }

    /**
     * Marks the first drawer row as checked and closes the drawer panel.
     */
    public void resetDrawer() {
        drawerList.setItemChecked(0, true);
        drawerLayout.closeDrawer(menuLayout);
    }

    public void setNewsListener(FetchResultListener newsListener) {
        this.newsListener = newsListener;
    }

    public void setShareHelper(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    /**
     * Share Intent
     */
    public void shareArticle(String textMessage) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            i.putExtra(Intent.EXTRA_TEXT, textMessage);
            i.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
            i.setType("text/plain");
            startActivity(Intent.createChooser(i, "Share via..."));
            if (currentCategory != null) {
                AnalyticsHelper.getInstance(this).TrackEvent(currentCategory + " > Article Shared", "Detail article viewed", "News Details", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void openCategory(String title, String subtitle, int categoryId, boolean onBackPressed, boolean fromNotification) {

        adShowCounter++;
        if (adShowCounter == 3) {
            adShowCounter = 0;
            showInterstitialAd();
        }
        if (!networkHelper.isNetworkAvailable()) {
            networkHelper.showToast(getString(R.string.network_error));
        }
        // The print and digital entries open BrowserAct with a link from resources and leave
        // selectedCategoryId, pageNumber and currentCategory unchanged.
        if (title.equalsIgnoreCase(getResources().getString(R.string.print_sub))) {
            Intent intent = new Intent(this, BrowserAct.class);
            intent.putExtra("BROWSE_URL", getResources().getString(R.string.print_link) );
            startActivity(intent);
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.digi_sub))) {
            Intent intent = new Intent(this, BrowserAct.class);
            intent.putExtra("BROWSE_URL", getResources().getString(R.string.digital_link));
            startActivity(intent);
        } else {
            selectedCategoryId = categoryId;
            ignoreBackClick = false;
            pageNumber = 1;
            // "Videos" records the current category and opens nothing.
            if (title.equalsIgnoreCase("Videos")) {
                currentCategory = title;
            } else if (title.equalsIgnoreCase(getString(R.string.about_us))) {
                drawerLayout.closeDrawers();
                FavlistFragment.refreshOnResume = false;
                AboutUsFragment aboutUsFragment=new AboutUsFragment();
                Bundle bd=new Bundle();
                bd.putBoolean(getString(R.string.bundle_list_view_changed), false);
                aboutUsFragment.setArguments(bd);
                // About and Settings use add rather than replace, so they are layered over the
                // current fragment and back removes them.
                getSupportFragmentManager().beginTransaction().
                        add(R.id.home_fl_content,aboutUsFragment,getString(R.string.about_us)).addToBackStack(getString(R.string.about_us)).commitAllowingStateLoss();
            }

            else if (title.equalsIgnoreCase(getString(R.string.favourites))) {
                currentCategory = title;
                // All saved articles are read before the fragment is built and handed to it as a
                // parcelable list; the fragment replaces the current content.
                DatabaseHelper_Favourites favouritesHandler = new DatabaseHelper_Favourites(this);
                ArrayList<ArticleCls> newsList = favouritesHandler.getAllNews();
                favouritesLoaded = false;
                favouritesFragment = new FavlistFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(getString(R.string.bundle_list_type), 0);
                bundle.putBoolean(getString(R.string.bundle_list_view_changed), false);
                bundle.putParcelableArrayList(getString(R.string.bundle_home_news_list_array), newsList);
                favouritesFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.home_fl_content, favouritesFragment, getString(R.string.favourites)).addToBackStack(getString(R.string.favourites)).commitAllowingStateLoss();
            } else if (title.equalsIgnoreCase(getString(R.string.share))) {
                FavlistFragment.refreshOnResume = false;
                String mess = "Read latest news on " + getString(R.string.app_name) + ". This app is available on Google Play Store \n" + ApiUrls.APP_SHARE_URL + " ";
                shareArticle(mess);

            }

            else if (title.equalsIgnoreCase(getString(R.string.settings))) {
                FavlistFragment.refreshOnResume = false;
                SettingFragment settingFragment=new SettingFragment();
                Bundle bd=new Bundle();
                bd.putBoolean(getString(R.string.bundle_list_view_changed),false);
                settingFragment.setArguments(bd);
                getSupportFragmentManager().beginTransaction().add(R.id.home_fl_content,settingFragment,getString(R.string.settings)).addToBackStack("Setting").commit();
            }

            else {
                FavlistFragment.refreshOnResume = false;
                // If the category list is already showing, it only scrolls to the chosen category;
                // otherwise a new list fragment is added with all root categories and the selected
                // id, and the home flag is cleared.
                CategoryWiseListFragment alllistFragment = (CategoryWiseListFragment) getSupportFragmentManager()
                        .findFragmentByTag("AllCategoryNews");
                if (alllistFragment != null && alllistFragment.isVisible()) {
                    alllistFragment.scrollToCategory(selectedCategoryId);
                    getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                } else {
                    currentCategory = title;
                    CategoryWiseListFragment fragment =new CategoryWiseListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("categoryList", rootCategories);
                    bundle.putInt("categoryId", selectedCategoryId);
                    fragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().add(R.id.home_fl_content, fragment, "AllCategoryNews").addToBackStack(null).commit();
                    isHomeVisible=false;
                }
            }

        }
    }

    public void setCurrentCategories(ArrayList<CategoryCls> currentCategories) {
        this.currentCategories = currentCategories;
    }

    /**
     * Replaces the content with the detail fragment and a named back stack entry, passing the
     * article list in its arguments; failures are caught and printed.
     */
    public void openNewsDetails(ArrayList<ArticleCls> newsList, String categoryName, String videoCategory, int newsClickIndex) {
        try {
            NewsDetailFragment detailFragment = new NewsDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(getString(R.string.bundle_home_news_list_array), newsList);
            bundle.putInt(getString(R.string.bundle_news_click_index), 0);
            detailFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.home_fl_content, detailFragment, getString(R.string.fragment_news_details)).addToBackStack(getString(R.string.fragment_news_details)).commitAllowingStateLoss();
            if (currentCategory.equalsIgnoreCase(getString(R.string.favourites))) {
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            } else {
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts StartAdRunnable once, after 90000 ms (90 s), on the main thread. onDestroy removes it
     * when it has not run yet.
     */
    public void scheduleAdRefresh() {
        refreshHandler.postDelayed(new StartAdRunnable(this), 90000);
    }

    /**
     * This activity is the ad listener, and onAdLoaded shows the ad as soon as it arrives, so
     * loading here also means showing.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    /**
     * Posts InterstitialAdLoader to the UI thread, so this can be called from any thread.
     */
    public void showInterstitialAd() {
        try {
            runOnUiThread(new InterstitialAdLoader(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Menu getOptionsMenu() {
        return optionsMenu;
    }

    public HashMap<Integer, ArrayList<CategoryCls>> getCategoriesByParentId() {
        return categoriesByParentId;
    }

    public ShareHelper getShareHelper() {
        return shareHelper;
    }

    public ArrayList<CategoryCls> getCurrentCategories() {
        return currentCategories;
    }

    /**
     * Exit and dismiss actions are in ExitClickListener and DismissClickListener, both given this
     * activity.
     */
    protected void showExitDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Confirm Exit");
        dialog.setMessage("Are you sure you want to exit?");
        dialog.setPositiveButton("Yes. Exit", new ExitClickListener(this));
        dialog.setNegativeButton("No. Continue", new DismissClickListener(this));
        dialog.show();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AnalyticsHelper.getInstance(this).TrackEvent("Full Screen FB Interstitial Shown", "Full Screen FB Interstitial Shown", "full Screen Interstitial", null);
        interstitialAd.show();
        Utilities utils = new Utilities(this);
        utils.showToast(" Loading Ad. ");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onBackPressed() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 1) {
                fragmentManager.popBackStack();
            } else {
                drawerLayout.closeDrawer(menuLayout);
                showExitDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        appContext = this;
        setupDrawer();
        setupDrawerListeners();
        loadBannerAd();
        scheduleAdRefresh();
        checkStoragePermission();
        googleApiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Kept so other classes can reach the menu through getOptionsMenu.
        this.optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Releases both ad views and removes every pending callback, including the delayed ad
        // refresh, so nothing runs on this activity after it is destroyed.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item's title goes to filterNews, so shareHelper must have been set
        // through setShareHelper before any menu item is chosen.
        shareHelper.filterNews((String) item.getTitle());


        return super.onOptionsItemSelected(item);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onPause() {
        super.onPause();
        // Runs pending transactions on the framework FragmentManager, not the support one that the
        // rest of this class uses.
        getFragmentManager().executePendingTransactions();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Called after state restore so the toggle icon matches whether the drawer is open.
        drawerToggle.syncState();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Utilities utils = new Utilities(appContext);
        switch (requestCode) {
            case 1:
                // An empty result array, as when the request is cancelled, counts as not granted.
                // Only a grant is cached, and the startup task runs either way.
                boolean granted = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
                if (granted) {
                    utils.saveInPreferences("PERMISSION_GRANTED", true);
                }
                runStartupTask();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The Facebook SDK is initialized on every start, before any later ad or SDK use.
        FacebookSdk.sdkInitialize(this);
    }
}
