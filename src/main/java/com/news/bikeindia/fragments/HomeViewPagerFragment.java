/*
 * Shows one page of a home carousel. It gets the full article list and an index, then shows that
 * article's title and its first custom image, loaded through PicassoHelper with logo fallbacks.
 * The image's click listener is given this fragment, and the static helpers let such classes read
 * the position and the image view or call the private openDetail, which opens a NewsDetailFragment
 * with the whole list.
 */
package com.news.bikeindia.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.news.bikeindia.R;
import com.news.bikeindia.activity.BaseActivity;
import com.brabelor.newslib.helper.PicassoHelper;
import com.brabelor.newslib.template.ArticleCls;

import java.util.ArrayList;

import unnamed.ImageLoadErrorListener;
import unnamed.HomeViewPagerClickListener;

public class HomeViewPagerFragment extends Fragment {

    private ArrayList<ArticleCls> articles;
    private ImageView image;
    private Context context;
    private TextView titleView;
    private int position;
    private String imageUrl;

    /**
     * Every page receives the same list plus its own index; the list goes in as a Serializable.
     */
    public static Fragment newInstance(ArrayList<ArticleCls> articles, int pos) {
        HomeViewPagerFragment fragment = new HomeViewPagerFragment();
        try {
            Bundle args = new Bundle();
            args.putSerializable("List", articles);
            args.putInt("position", pos);
            fragment.setArguments(args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, articles stays null and setupViews fails inside its try block.
        if (getArguments() != null) {
            articles = (ArrayList<ArticleCls>) getArguments().getSerializable("List");
            position = getArguments().getInt("position");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        context = container.getContext();
        View view = inflater.inflate(R.layout.home_view_pager_fragment, container, false);
        setupViews(view);
        return view;
    }

    private void setupViews(View view) {
        try {
            image = (ImageView) view.findViewById(R.id.imgArtical);
            titleView = (TextView) view.findViewById(R.id.txtTitle);
            // An article without custom images gets the "#NA#" marker.
            imageUrl = "#NA#";
            // Example: an article with two custom images uses the URL of the first; one with no
            // image container keeps "#NA#".
            if (articles.get(position).getImageContainer() != null && !articles.get(position).getImageContainer().getAlCustomImages().isEmpty())
                imageUrl = articles.get(position).getImageContainer().getAlCustomImages().get(0)
                        .getStrImageURL();
            titleView.setText(articles.get(position).getStrTitle());
            // The top logo shows while a remote image loads.
            image.setImageResource(R.drawable.top_logo);

            // A null URL from a custom image also falls back to the launcher icon.
            if (imageUrl != null && !imageUrl.equalsIgnoreCase("#NA#")) {
                PicassoHelper helper = new PicassoHelper(getActivity(), image, imageUrl.trim());
                helper.apply(0);
                helper.setStatusListener(new ImageLoadErrorListener(this));
            } else
                image.setImageResource(R.drawable.ic_launcher);

            image.setOnClickListener(new HomeViewPagerClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openDetailAt(HomeViewPagerFragment fragment, int i) {
        fragment.openDetail(i);
    }

    /**
     * i indexes articles. The activity's own fragment manager is used, so the detail screen
     * replaces the whole content area and is pushed on the back stack without a name. context must
     * be a FragmentActivity and a BaseActivity.
     */
    private void openDetail(int i) {
        try {
            NewsDetailFragment newsDetailFragment = new NewsDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(context.getString(R.string.bundle_home_news_list_array), articles);
            bundle.putInt(context.getString(R.string.bundle_news_click_index), i);

            newsDetailFragment.setArguments(bundle);

            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.home_fl_content, newsDetailFragment, context.getString(R.string.fragment_news_details))
                    .addToBackStack(null).commit();

            // Both branches apply the same transition.
            if (((BaseActivity)context).currentCategory.equalsIgnoreCase(context.getString(R.string.favourites))) {
                ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
            else {
                ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getPosition(HomeViewPagerFragment homeViewPagerFragment) {
        return homeViewPagerFragment.position;
    }

    /**
     * Null until setupViews has run.
     */
    public static ImageView getImageView(HomeViewPagerFragment homeViewPagerFragment) {
        return homeViewPagerFragment.image;
    }
}
