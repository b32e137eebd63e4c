/*
 * Supplies one HomeViewPagerFragment per article, each built from the whole list and its page
 * position, with the page count equal to the list size.
 */
package com.news.bikeindia.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.news.bikeindia.fragments.HomeViewPagerFragment;
import com.brabelor.newslib.template.ArticleCls;

import java.util.ArrayList;

public class HomeViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The constructor replaces this with the caller's list, whose size getCount returns.
     */
    ArrayList<ArticleCls> articles = new ArrayList<>();

    public HomeViewPagerAdapter(FragmentManager fm, ArrayList<ArticleCls> articles) {
        super(fm);
        this.articles = articles;
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = HomeViewPagerFragment.newInstance(articles, position);
        return fragment;
    }
}
