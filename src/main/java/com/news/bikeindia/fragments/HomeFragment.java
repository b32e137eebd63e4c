/*
 * Builds the home screen from the category list in the arguments. It first finds the category
 * named Home, then constructs one NewsFetchTask per category with this fragment as its
 * NewsParsingProcess callback. Each accepted result is stored in articlesByCategory under its
 * category id, and the RecyclerView adapter is rebuilt from the whole map. The instance is
 * retained, and the drawer indicator is kept on.
 */
package com.news.bikeindia.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.news.bikeindia.R;
import com.news.bikeindia.activity.BaseActivity;
import com.brabelor.newslib.Parser;
import com.brabelor.newslib.helper.NewsParsingProcess;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.CategoryCls;
import com.brabelor.newslib.template.PageCountCls;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.HomeAdapter;
import unnamed.NewsFetchTask;
import unnamed.PreferenceUtils;

public class HomeFragment extends Fragment implements NewsParsingProcess {

    private ArrayList<CategoryCls> categories;
    /**
     * Grows as results arrive; a later result for the same id replaces the earlier one.
     */
    private HashMap<Integer, ArrayList<ArticleCls>> articlesByCategory = new
            HashMap<>();
    private RecyclerView categoryList;
    private Context context;
    /**
     * Stays 0 when no category is named Home.
     */
    private int homeCategoryId;
    private PreferenceUtils preferenceUtils;
    View rootView;

    public HomeFragment() {
    }

    /**
     * The name match ignores case and stops at the first hit. The task objects are not kept; the
     * numbers and flag are passed through unchanged.
     */
    private void loadCategoryNews() {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getStrCategoryName().equalsIgnoreCase("Home")) {
                homeCategoryId = categories.get(i).getiCategoryId();
                break;
            }
        }
        for (CategoryCls cls : categories) {
            new NewsFetchTask(getActivity(), this, cls.getiCategoryId(), 3, 1,
                    preferenceUtils,false);
        }
    }

    private void setupViews(View view) {
        // context must already be set, which onCreateView does before calling this.
        preferenceUtils = new PreferenceUtils(context);
        categoryList = (RecyclerView) view.findViewById(R.id.listCategory);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A retained fragment keeps the same object, including articlesByCategory, when the
        // activity is recreated.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // categories stays null without arguments, and loadCategoryNews then throws on size().
            categories = (ArrayList<CategoryCls>) arguments.get("categoryList");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        context = container.getContext();
        rootView = inflater.inflate(R.layout.home_fragment, null);
        setupViews(rootView);
        // Fetching starts again every time the view is created.
        loadCategoryNews();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Exceptions are dropped, for example when no activity is attached yet and getActivity()
        // returns null.
        try {
            ((BaseActivity)getActivity()).drawerToggle.setDrawerIndicatorEnabled(true);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) getActivity()).drawerToggle.setDrawerIndicatorEnabled(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            ((BaseActivity) getActivity()).drawerToggle.setDrawerIndicatorEnabled(true);
        } catch (Exception ignored) {
        }
    }

    /**
     * Errors are ignored; the category is simply missing from the map.
     */
    @Override
    public void OnErrorOccurred(String strErrorMsg) {

    }

    @Override
    public void OnParsingArticlesCompleted(ArrayList<?> articles, int categoryId, int
            pageCount, Parser.NewsData newsData) {
        // Only non-empty results whose newsData value is 0 are stored; all others are dropped. The
        // inner check repeats the outer one.
        if (articles != null && articles.size() > 0 && newsData.getValue() == 0) {
            if (articles != null && !articles.isEmpty()) {
                articlesByCategory.put(categoryId, (ArrayList<ArticleCls>) articles);
                populateList((ArrayList<ArticleCls>) articles);
            }
        }
    }

    /**
     * A new adapter is built from the whole map on every result. Example: five categories that all
     * return articles cause five rebuilds, each showing every category loaded so far.
     */
    private void populateList(ArrayList<ArticleCls> categoryList) {

        HomeAdapter homeAdapter = new HomeAdapter(context, getFragmentManager(),
                articlesByCategory, categories, homeCategoryId);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        this.categoryList.setAdapter(homeAdapter);
        this.categoryList.setLayoutManager(layoutManager);
        this.categoryList.setHasFixedSize(true);
    }

    @Override
    public void OnParsingPageCountCompleted(ArrayList<PageCountCls> pageCountClsList) {

    }

    @Override
    public void OnParsingCategoryCompleted(ArrayList<CategoryCls> categoryClsList, int i) {
    }
}
