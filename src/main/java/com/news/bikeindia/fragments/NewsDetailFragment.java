package com.news.bikeindia.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabelor.newslib.template.ArticleCls;
import com.news.bikeindia.R;
import com.news.bikeindia.adapter.CustomPagerAdapter;

import java.util.ArrayList;

import unnamed.DefaultTags;

/**
 * Pages through the articles given in bundle_home_news_list_array, starting at
 * bundle_news_click_index, one CustomPagerAdapter page per article.
 */
public class NewsDetailFragment extends Fragment {

    /**
     * The body size in sp for the font size saved by the font dialog: Small 14, Medium 16, Large
     * 18, as CustomPagerAdapter sizes it. Small when none is saved.
     */
    private int getSavedTextSize() {
        String fontSize = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString("FontSize", DefaultTags.FONT_SIZE_NAMES[0]);
        for (int i = 0; i < DefaultTags.FONT_SIZE_NAMES.length; i++) {
            if (DefaultTags.FONT_SIZE_NAMES[i].equalsIgnoreCase(fontSize)) {
                return 14 + 2 * i;
            }
        }
        return 14;
    }

    /**
     * The pager is opaque and takes the taps, since some lists add this screen on top of
     * themselves.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        ArrayList<ArticleCls> articles = arguments.getParcelableArrayList(getString(R.string.bundle_home_news_list_array));
        int index = arguments.getInt(getString(R.string.bundle_news_click_index));
        ViewPager viewPager = new ViewPager(getActivity());
        viewPager.setBackgroundColor(Color.WHITE);
        viewPager.setClickable(true);
        viewPager.setAdapter(new CustomPagerAdapter(getActivity(), viewPager, articles, getSavedTextSize()));
        viewPager.setCurrentItem(index);
        return viewPager;
    }
}
