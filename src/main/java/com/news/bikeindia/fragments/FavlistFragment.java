/*
 * Shows saved favourite articles in a one-column RecyclerView. The first list comes from the
 * arguments. On resume, when the static refreshOnResume flag is set, the list is reloaded from
 * DatabaseHelper_Favourites and the adapter is rebuilt. Tapping an item replaces the content area
 * with a NewsDetailFragment on the back stack, given the whole list and the tapped index. Pause
 * and resume also set BaseActivity.sFirstLaunch, and the drawer indicator stays off until the
 * fragment is destroyed.
 */
package com.news.bikeindia.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.news.bikeindia.R;
import com.news.bikeindia.activity.BaseActivity;
import com.brabelor.newslib.helper.AnalyticsHelper;
import com.brabelor.newslib.helper.DatabaseHelper_Favourites;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.VideoCls;

import java.util.ArrayList;

import unnamed.NewsFeedAdapter;
import unnamed.OnItemClickListener;
import unnamed.FetchResultListener;

public class FavlistFragment extends Fragment implements
        OnItemClickListener, FetchResultListener {

    private boolean listViewChanged;
    /**
     * Static, so it is shared by every instance. Shown code only sets it to true, in onCreateView
     * and on each tap, so any resume after view creation reloads the list.
     */
    public static boolean refreshOnResume = false;

    private GridLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private NewsFeedAdapter adapter;
    private TextView titleView;
    /**
     * The list that openNewsDetail indexes; it is replaced on each reload in onResume.
     */
    private ArrayList<ArticleCls> articles = null;

    private void setupViews(View view) {
        ((BaseActivity) getActivity()).getOptionsMenu().clear();
        titleView = (TextView) view.findViewById(R.id.xtv_categoryNm);
        recyclerView = (RecyclerView) view.findViewById(R.id.xrv_home);
        ((BaseActivity) getActivity()).drawerToggle.setDrawerIndicatorEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favlist, null);
        refreshOnResume = true;
        // Arguments are required; a null bundle makes the getParcelableArrayList call below throw.
        Bundle bundle = getArguments();
        setupViews(view);
        titleView.setText(((BaseActivity) getActivity()).currentCategory);
        articles = bundle.getParcelableArrayList(getActivity().getString(R.string.bundle_home_news_list_array));// get Article Data
        listViewChanged = bundle.getBoolean(getString(R.string.bundle_list_view_changed));

        // With no articles, no adapter is created; the layout manager is set either way, so a
        // list reloaded on resume shows.
        layoutManager = new GridLayoutManager(getActivity(), 1);
        if (articles != null && !articles.isEmpty()) {
            adapter = new NewsFeedAdapter(getActivity(), articles);
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            ((BaseActivity) getActivity()).networkHelper.showToast(getActivity(),
                    getActivity().getString(R.string.no_article_fav));
        }
        // A grid with one span lays the items out as a single vertical column.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        return view;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        ((BaseActivity) getActivity()).drawerToggle.setDrawerIndicatorEnabled(true);
    }

    @Override
    public void onPause() {
        // sFirstLaunch is false while this screen is paused and true again on resume.
        BaseActivity.sFirstLaunch = false;
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        BaseActivity.sFirstLaunch = true;

        if (refreshOnResume) {
            // Replacing the field keeps the indices used by openNewsDetail in line with the new
            // adapter.
            articles = new DatabaseHelper_Favourites(getActivity()).getAllNews();

            // A non-null empty list still gets an adapter, so nothing is shown and no toast
            // appears, unlike in onCreateView.
            if (articles != null) {
                adapter = new NewsFeedAdapter(getActivity(), articles);
                adapter.setOnItemClickListener(this);
                recyclerView.setAdapter(adapter);
                // notifyAll must be called while holding the object's monitor, or it throws
                // IllegalMonitorStateException; it wakes any threads waiting on recyclerView.
                synchronized (recyclerView) {
                    recyclerView.notifyAll();
                }
            } else {
                ((BaseActivity) getActivity()).networkHelper.showToast(getActivity(),
                        getActivity().getString(R.string.data_not_available));
            }
        }
    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onNewsItemClick(View itemView, int position, boolean isSelected) {
        try {
            // Set before leaving, so coming back from the detail screen reloads the list from the
            // database.
            refreshOnResume = true;
            // An index out of range throws here and is only printed.
            openNewsDetail(position, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void openNewsDetail(int index, boolean listValueChange) {
        ArticleCls article = articles.get(index);

        NewsDetailFragment newsDetailFragment = new NewsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(getString(R.string.bundle_home_news_list_array), articles);
        bundle.putInt(getString(R.string.bundle_news_click_index), index);

        newsDetailFragment.setArguments(bundle);

        // Replacing the content area and pushing onto the back stack under the details tag makes
        // Back return to this list.
        getFragmentManager().beginTransaction()
                .replace(R.id.home_fl_content, newsDetailFragment, getString(R.string.fragment_news_details))
                .addToBackStack((getString(R.string.fragment_news_details))).commit();

        // Both branches apply the same transition.
        if (((BaseActivity)getActivity()).currentCategory.equalsIgnoreCase(getString(R.string.favourites))) {
            getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
        else {
            getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override
    public void onArticlesLoaded(ArrayList<ArticleCls> articles, ArrayList<VideoCls> videos, boolean isThumbnail, int articlesSize) {
        // Works on the list it is passed rather than the articles field. A null or empty list only
        // shows a toast.
        if (articles != null && !articles.isEmpty()) {
            layoutManager = new GridLayoutManager(getActivity(), 1);
            adapter = new NewsFeedAdapter(getActivity(), articles);
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);

            synchronized (recyclerView) {
                recyclerView.notifyAll();
            }
        } else {
            ((BaseActivity) getActivity()).networkHelper.showToast(getActivity(),
                    getActivity().getString(R.string.no_article_fav));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // These calls are matched by the stop calls in onStop.
        AnalyticsHelper.getInstance(getActivity()).TrackScreenStarted("Favourite");
        AnalyticsHelper.getInstance(getActivity()).onStart("UA-XXXXXXXX-X", "Favourite Activity");
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsHelper.getInstance(getActivity()).TrackScreenStopped("Favourite");
        AnalyticsHelper.getInstance(getActivity()).onStop("Favourite Activity");
    }
}
