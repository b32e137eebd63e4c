/*
 * Shows one news category's feed in a RecyclerView: a two-column grid of videos when the category
 * name contains "videos", a single-column article list otherwise. onCreateView reads the category
 * from the arguments, builds the views, binds the refresh and scroll listeners and creates a fetch
 * task. Results arrive in OnParsingArticlesCompleted, which replaces the list for page 1 and
 * appends for later pages; paging goes from onLoadMore through pagingListener to onFetchResult.
 * Page counters are held both in fields and in the matching CategoryCls inside BaseActivity's
 * current categories, and fetched articles are cached per category id in
 * BaseActivity.articlesByCategory. The static accessors let listener classes read and set the
 * private state.
 */
package com.news.bikeindia.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.news.bikeindia.R;
import com.news.bikeindia.activity.BaseActivity;
import com.news.bikeindia.activity.VideoPlayerActivity;
import com.brabelor.newslib.Parser;
import com.brabelor.newslib.helper.NewsParsingProcess;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.CategoryCls;
import com.brabelor.newslib.template.PageCountCls;
import com.brabelor.newslib.template.VideoCls;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.FetchResultListener;
import unnamed.NewsFeedAdapter;
import unnamed.NewsFetchTask;
import unnamed.NewsListRefreshListener;
import unnamed.NewsListScrollListener;
import unnamed.OnItemClickListener;
import unnamed.OnItemClickListener2;
import unnamed.PagingListener;
import unnamed.PreferenceUtils;
import unnamed.VideoAdapter;

public class NewsListViewFragment extends Fragment implements OnItemClickListener2, OnItemClickListener, NewsParsingProcess, FetchResultListener, PagingListener {

    private static String categoryPositionKey = "CATEGORY_POSITION";
    View rootView;
    private CategoryCls category;
    private ArrayList<ArticleCls> articles;
    /**
     * One-based page counter; saveCurrentPageNo copies it into the category object and into
     * lastRequestedPage.
     */
    private int currentPage = 1;
    /**
     * Set to this fragment in initViews; paged article results are delivered through it to
     * onFetchResult.
     */
    public PagingListener pagingListener = null;
    private GridLayoutManager layoutManager;
    private int totalPages;
    private NewsFeedAdapter articleAdapter;
    private RecyclerView newsList;
    /**
     * isPaging and isReloading choose which branch of OnParsingArticlesCompleted handles the next
     * article result; each is cleared after its branch runs.
     */
    private boolean isPaging = false;
    private boolean isReloading = false;
    private SwipeRefreshLayout swipeRefresh;
    private PreferenceUtils uiHelper;
    /**
     * First visible row captured just before a page is requested, so onFetchResult can scroll back
     * to it.
     */
    private int firstVisibleItem = 0;
    private int lastRequestedPage = 0;
    private TextView subcatNameView;
    private ArrayList<CategoryCls> categories = new ArrayList<>();
    private ArrayList<VideoCls> videos = new ArrayList<>();
    private VideoAdapter videoAdapter;
    private int lastPosition;
    /**
     * Taken from the container in onCreateView and cast to BaseActivity when an initial article
     * load is cached.
     */
    private Context context;


    /**
     * Stores the position and the category in the arguments; onCreateView reads the Category entry
     * back.
     */
    public static NewsListViewFragment newInstance(int position, CategoryCls category) {
        NewsListViewFragment f = new NewsListViewFragment();
        Bundle args = new Bundle();
        args.putInt(categoryPositionKey, position);
        args.putSerializable("Category", category);
        f.setArguments(args);
        return f;
    }

    /**
     * Takes the first <iframe ...</iframe> block, skips the four characters of src=, drops one
     * leading quote and cuts at the next quote, whitespace or '>'. For example, <iframe src='abc'
     * w=1></iframe> becomes 'abc' w=1>..., then abc' w=1>..., then abc. Null content or content
     * without an iframe gives null, and any exception is caught with null returned.
     */
    private String extractVideoUrl(String content) {
        String videoUrl = null;
        try {
            if (content != null) {
                if (content.contains("<iframe")) {

                    // The +9 is the length of "</iframe>", so the closing tag is part of the
                    // block.
                    String videoTag = content.substring(content.indexOf("<iframe"), content.indexOf("</iframe>") + 9);
                    if (videoTag.contains("src")) {
                        content.replace(videoTag, "");
                        String URL = videoTag.substring(videoTag.indexOf("src") + 4).replaceFirst("^[\"']", "");
                        videoUrl = URL.split("[\"'\\s>]")[0];
                    }

                    videoUrl.trim();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoUrl;
    }

    /**
     * Stores the list under the current category id and returns the same list so the call can be
     * used inline.
     */
    private ArrayList<ArticleCls> cacheArticles(ArrayList<ArticleCls> articles) {
        ((BaseActivity) getActivity()).articlesByCategory.put(category.getiCategoryId(), articles);
        return articles;
    }

    /**
     * Makes sure the category has a cache entry (an empty list at first), then creates the task
     * for page 1 with content type 6 for video categories and 3 for all others.
     */
    private void fetchArticles() {
        try {
            if (!((BaseActivity) getActivity()).articlesByCategory.containsKey(category.getiCategoryId()))
                ((BaseActivity) getActivity()).articlesByCategory.put(category.getiCategoryId(), new ArrayList<ArticleCls>());
            NewsFetchTask newsFetchTask = new NewsFetchTask(getActivity(), this, category.getiCategoryId(), 2, 0, uiHelper, true);
            // The match is case-insensitive and on a substring, so a name such as "My Videos" also
            // counts as a video category.
            if (category.getStrCategoryName().toLowerCase().trim().contains("videos")) {
                newsFetchTask = new NewsFetchTask(getActivity(), this, category.getiCategoryId(), 6, 1, uiHelper, true);
            } else {
                newsFetchTask = new NewsFetchTask(getActivity(), this, category.getiCategoryId(), 3, 1, uiHelper, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always starts with an empty video adapter in a two-column grid; showArticles later swaps in
     * the article adapter and a one-column layout. The subcategory label is shown only when the
     * category has a non-zero parent id.
     */
    private void initViews(View rootView) {

        try {
            uiHelper = new PreferenceUtils((BaseActivity) getActivity());
            swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.xrellayHomeswiperefresh);

            newsList = (RecyclerView) rootView.findViewById(R.id.xrv_news_list);
            layoutManager = new GridLayoutManager(getActivity(), 2);
            videoAdapter = new VideoAdapter(getActivity(), videos);
            videoAdapter.setItemClickListener(this);
            newsList.setLayoutManager(layoutManager);
            videoAdapter.setLoadMoreListener(this);
            newsList.setAdapter(videoAdapter);
            subcatNameView = ((TextView) rootView.findViewById(R.id.txtSubcatName));
            subcatNameView.setVisibility(View.GONE);
            if (category.getiParentId() != 0) {
                subcatNameView.setVisibility(View.VISIBLE);
                subcatNameView.setText(category.getStrCategoryName());
            }
            pagingListener = this;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after initViews, which assigns swipeRefresh and newsList.
     */
    private void bindListeners() {
        swipeRefresh.setOnRefreshListener(new NewsListRefreshListener(this));
        newsList.setOnScrollListener(new NewsListScrollListener(this));
    }

    /**
     * Builds a new one-column layout manager and adapter on each call and stores the layout
     * manager in the field, so scrollToItem and onLoadMore then use it.
     */
    private void showArticles(ArrayList<ArticleCls> result) {
        try {
            layoutManager = new GridLayoutManager(getActivity(), 1);
            articleAdapter = new NewsFeedAdapter((BaseActivity) getActivity(), result);
            articleAdapter.setOnItemClickListener(this);
            articleAdapter.setLoadMoreListener(this);
            newsList.setAdapter(articleAdapter);
            newsList.setLayoutManager(layoutManager);
            newsList.setHasFixedSize(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a target row and scrolls only as far as needed to bring it into view. A pos above 40
     * maps to pos - 19 (50 gives 31); smaller positions map to pos + 1 and are scrolled to at once
     * (10 gives 11). If the target is above the visible window it is scrolled to directly; if it
     * is at or past the last visible row, the list is scrolled to target + 1 - (last - first),
     * e.g. first 5, last 9 and target 31 give 28.
     */
    private void scrollToItem(int pos) {
        try {
            if (newsList != null) {
                int scrollPos;

                if (pos > 40) {
                    scrollPos = pos - 20 + 1;
                } else {
                    scrollPos = (pos + 1);
                    layoutManager.scrollToPosition(scrollPos);
                }

                // Only scroll when the target lies inside the adapter's range
                if (articleAdapter == null || scrollPos >= 0 && scrollPos < articleAdapter.getItemCount()) {
                    int currentVisiblePos = layoutManager.findFirstVisibleItemPosition();
                    int lastVisiblePos = layoutManager.findLastVisibleItemPosition();

                    if (scrollPos < currentVisiblePos)
                        layoutManager.scrollToPosition(scrollPos);
                    else if (scrollPos >= lastVisiblePos)
                        layoutManager.scrollToPosition(scrollPos + 1 - (lastVisiblePos - currentVisiblePos));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the progress dialog is dismissed; isPaging and isReloading keep their values.
     */
    @Override
    public void OnErrorOccurred(String errorMsg) {
        uiHelper.dismissProgressDialog();
    }

    @Override
    public void OnParsingArticlesCompleted(ArrayList<?> result, int totalPages, int requestedPageNo, Parser.NewsData type) {
        uiHelper.dismissProgressDialog();
        try {
            if (category.getStrCategoryName().toLowerCase().trim().contains("videos")) {

                if (result != null && result.size() > 0) {
                    if (requestedPageNo == 1) {
                        videos = new ArrayList<>();
                        videos.addAll((Collection<? extends VideoCls>) result);
                        if (videos.size() <= 5) {

                        }
                    } else {
                        if (requestedPageNo == 1)
                            videos = new ArrayList<>();
                        videos.addAll((Collection<? extends VideoCls>) result);
                        if (videos.size() <= 5) {

                        }
                    }
                    // The whole grid and adapter are recreated rather than notified, so the scroll
                    // position resets.
                    layoutManager = new GridLayoutManager(getActivity(), 2);
                    videoAdapter = new VideoAdapter(getActivity(), videos);
                    videoAdapter.setItemClickListener(this);
                    newsList.setLayoutManager(layoutManager);
                    videoAdapter.setLoadMoreListener(this);
                    newsList.setAdapter(videoAdapter);
                    videoAdapter.hideFooter();
                }
            } else if (result != null) {
                if (result.size() > 0) {
                    if (requestedPageNo == 1) {
                        articles = new ArrayList<>();
                        articles.addAll((Collection<? extends ArticleCls>) result);
                        if (articles.size() <= 5) {

                        }
                    } else {
                        if (requestedPageNo == 1)
                            articles = new ArrayList<>();
                        articles.addAll((Collection<? extends ArticleCls>) result);
                        if (articles.size() <= 5) {

                        }
                    }
                    if (isPaging) {
                        // The combined list is cached before onFetchResult redraws it.
                        pagingListener.onFetchResult(cacheArticles(articles), null, false, type.getValue());
                        isPaging = false;
                    } else if (isReloading) {
                        ((BaseActivity) getActivity()).articlesByCategory.put(category.getiCategoryId(), articles);
                        showArticles(articles);
                        isReloading = false;
                    } else if (type.getValue() == 0) {
                        if (articles != null && !articles.isEmpty()) {
                            // Goes through the container context captured in onCreateView rather
                            // than getActivity().
                            if (((BaseActivity) context).articlesByCategory != null) {
                                ((BaseActivity) context).articlesByCategory.put(category.getiCategoryId(), articles);
                            }
                            showArticles(articles);
                        } else {
                            uiHelper.showToast(getActivity(), getActivity().
                                    getString(R.string.data_not_available));
                        }

                    }

                } else {
                    uiHelper.showToast(getString(R.string.server_error, (BaseActivity) getActivity()));
                    articles = new ArrayList<ArticleCls>();
                    showArticles(articles);
                    uiHelper.dismissProgressDialog();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors and setters used from outside the class; each setter returns the value it
     * has just stored.
     */
    public static SwipeRefreshLayout getSwipeRefresh(NewsListViewFragment newsListViewFragment) {
        return newsListViewFragment.swipeRefresh;
    }

    public static GridLayoutManager getLayoutManager(NewsListViewFragment newsListViewFragment) {
        return newsListViewFragment.layoutManager;
    }

    public static boolean setReloading(NewsListViewFragment newsListViewFragment, boolean reloading) {
        newsListViewFragment.isReloading = reloading;
        return newsListViewFragment.isReloading;
    }

    public static int setLastPosition(NewsListViewFragment newsListViewFragment, int lastVisiblePos) {
        newsListViewFragment.lastPosition = lastVisiblePos;
        return newsListViewFragment.lastPosition;
    }

    @Override
    public void OnParsingCategoryCompleted(ArrayList<CategoryCls> categories, int requestedPageNo) {
    }

    /**
     * Reads the page count from the first entry only; an empty list throws inside the try and
     * leaves totalPages as it was.
     */
    @Override
    public void OnParsingPageCountCompleted(ArrayList<PageCountCls> pageList) {
        uiHelper.dismissProgressDialog();
        if (pageList != null) {
            try {
                totalPages = pageList.get(0).getiPageCount();
                saveTotalPages(totalPages);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static PreferenceUtils getUiHelper(NewsListViewFragment newsListViewFragment) {
        return newsListViewFragment.uiHelper;
    }

    public static CategoryCls getCategory(NewsListViewFragment newsListViewFragment) {
        return newsListViewFragment.category;
    }

    public static int getLastRequestedPage(NewsListViewFragment newsListViewFragment) {
        return newsListViewFragment.lastRequestedPage;
    }

    public static int getCurrentPage(NewsListViewFragment newsListViewFragment) {
        return newsListViewFragment.currentPage;
    }

    public static int setCurrentPage(NewsListViewFragment newsListViewFragment, int i) {
        newsListViewFragment.currentPage = i;
        return newsListViewFragment.currentPage;
    }

    public static int getLastPosition(NewsListViewFragment newsListViewFragment) {
        return newsListViewFragment.lastPosition;
    }

    /**
     * The page to load comes from the stored category rather than from pageNo. The total and
     * current page are re-read from BaseActivity's matching category (the last match wins), the
     * page is advanced and saved, and a fetch starts only if it is within the total. For example,
     * current 2 and total 3 fetch page 3; current 3 and total 3 roll back to 3 and hide the
     * footer. A current page below 1 is reset to 1 with no fetch.
     */
    @Override
    public void onLoadMore(int pageNo) {
        try {
            ArrayList<CategoryCls> categories = ((BaseActivity) getActivity()).getCurrentCategories();
            for (CategoryCls c : categories) {
                if (c.getiCategoryId() == category.getiCategoryId()) {
                    totalPages = (c.getIntTotalPages());
                    currentPage = c.getIntCurrentPageNo();
                }
            }
            try {
                if (((BaseActivity) getActivity()).networkHelper.isNetworkAvailable()) {

                    if (currentPage >= 1) {
                        currentPage = currentPage + 1;
                        // This also sets lastRequestedPage to the new page, which the fetch task
                        // below receives.
                        saveCurrentPageNo(currentPage);
                        if (currentPage <= totalPages) {
                            // Saved so that onFetchResult can return the user to the same spot
                            // after the list is rebuilt.
                            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                            isPaging = true;
                            if (category.getStrCategoryName().toLowerCase().trim().contains("videos")) {
                                NewsFetchTask newsFetchTask = new NewsFetchTask(getActivity(), this, category.getiCategoryId(), 6, lastRequestedPage, uiHelper, true);
                            } else {
                                NewsFetchTask newsFetchTask = new NewsFetchTask(getActivity(), this, category.getiCategoryId(), 3, lastRequestedPage, uiHelper, true);
                            }
                        } else {
                            currentPage--;
                            saveCurrentPageNo(currentPage);
                            // Hides the article footer if an article adapter exists, otherwise the
                            // video footer.
                            if (articleAdapter != null) articleAdapter.hideLoadMore();
                            else videoAdapter.hideFooter();
                        }
                    } else {
                        currentPage = 1;
                        saveCurrentPageNo(currentPage);
                    }
                } else {
                    ((BaseActivity) getActivity()).networkHelper.showToast(getActivity().getString(R.string.network_error));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View view, int position, boolean isPlay) {
        try {
            String url = extractVideoUrl(videos.get(position).getStrContent());
            if (url != null && !url.equalsIgnoreCase("")) {
                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra(getString(R.string.bundle_video_url), url);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFetchResult(ArrayList<ArticleCls> result, ArrayList<VideoCls> videoResult, boolean isSubcategory, int requestedNo) {
        try {
            if (articles != null && !articles.isEmpty()) {
                showArticles(result);
                newsList.setLayoutManager(layoutManager);
                newsList.setAdapter(articleAdapter);
                // notifyAll must be called while holding the object's monitor, otherwise Java
                // throws IllegalMonitorStateException, hence the synchronized block.
                synchronized (newsList) {
                    newsList.notifyAll();
                    scrollToItem(firstVisibleItem);
                }
            } else {
                ((BaseActivity) getActivity()).networkHelper.showToast(getActivity(), getActivity().getString(R.string.data_not_available));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the total into the category object and puts it back into BaseActivity's list;
     * removing and re-adding the same object moves that entry to the end of the list.
     */
    public void saveTotalPages(int totalPages) {
        try {
            CategoryCls oldCategory = category;
            category.setIntTotalPages(totalPages);
            ArrayList<CategoryCls> currentCategories = ((BaseActivity) getActivity()).getCurrentCategories();
            currentCategories.remove(oldCategory);
            currentCategories.add(category);
            ((BaseActivity) getActivity()).setCurrentCategories(currentCategories);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also sets lastRequestedPage, which onLoadMore passes as the page to load.
     */
    public void saveCurrentPageNo(int currentPage) {
        try {
            // Set before the category is updated, so lastRequestedPage is current even if the list
            // update below throws.
            lastRequestedPage = currentPage;
            CategoryCls oldCategory = category;
            category.setIntCurrentPageNo(currentPage);
            ArrayList<CategoryCls> currentCategories = ((BaseActivity) getActivity()).getCurrentCategories();
            currentCategories.remove(oldCategory);
            currentCategories.add(category);
            ((BaseActivity) getActivity()).setCurrentCategories(currentCategories);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the first child of the given parent whose name matches case-insensitively, switches
     * this fragment to it and resets paging to page 1. Cached articles are shown directly; an
     * entry may be the empty placeholder stored before a fetch, in which case an empty list is
     * shown. Otherwise a placeholder is stored and a page-1 fetch with type 3 is created.
     */
    public void selectSubCategory(String subCatName, CategoryCls category) {
        try {
            subcatNameView.setVisibility(View.VISIBLE);
            subcatNameView.setText(subCatName);
            ArrayList<CategoryCls> children = ((BaseActivity) getActivity()).categoryChildrenByName.get(category.getStrCategoryName());
            for (CategoryCls subCategory : children) {
                if (subCategory.getStrCategoryName().equalsIgnoreCase(subCatName)) {
                    currentPage = 1;
                    this.category = subCategory;
                    if (((BaseActivity) getActivity()).articlesByCategory.containsKey(subCategory.getiCategoryId())) {
                        showArticles(((BaseActivity) getActivity()).articlesByCategory.get(subCategory.getiCategoryId()));
                    } else {
                        ((BaseActivity) getActivity()).articlesByCategory.put(subCategory.getiCategoryId(), new ArrayList<ArticleCls>());
                        NewsFetchTask newsFetchTask = new NewsFetchTask(getActivity(), this, subCategory.getiCategoryId(), 3, currentPage, uiHelper, true);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the whole articles list and the tapped index to a detail fragment, adds it over
     * home_fl_content and puts it on the back stack so Back returns to this list.
     */
    public void openNewsDetail(int position, boolean isDetailsCall) {
        try {
            NewsDetailFragment newsDetailFragment = new NewsDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(getString(R.string.bundle_home_news_list_array), articles);
            bundle.putInt(getString(R.string.bundle_news_click_index), position);
            newsDetailFragment.setArguments(bundle);
            ((BaseActivity) getActivity()).getSupportFragmentManager().
                    beginTransaction().add(R.id.home_fl_content, newsDetailFragment, getString(R.string.fragment_news_details)).
                    addToBackStack(null).commit();
            if (((BaseActivity) getActivity()).currentCategory.equalsIgnoreCase(getString(R.string.favourites))) {
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
            } else {
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewsItemClick(View v, int position, boolean isDetailsCall) {
        try {
            openNewsDetail(position, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCategoryLoaded(CategoryCls cls) {
        try {
            category = cls;
            initViews(rootView);
            bindListeners();
            fetchArticles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            context = container.getContext();
            category = (CategoryCls) getArguments().get("Category");
            rootView = inflater.inflate(R.layout.news_listview_fragment, container, false);
            initViews(rootView);
            bindListeners();
            fetchArticles();
            return rootView;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Changes the category and fetches without rebuilding views or listeners, unlike
     * onCategoryLoaded.
     */
    public void setCategoryAndLoad(CategoryCls cls) {
        category = cls;
        fetchArticles();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
