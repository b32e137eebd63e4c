/*
 * Pages through a list of articles, inflating one detail view per position and filling it with the
 * title, a dated byline, HTML content, a header image, a teaser for the next article, share and
 * favourite buttons and an optional video thumbnail. instantiateItem sets currentArticle before
 * calling bindItemView, which reads it. The view fields are overwritten on every bind, so
 * applyFontSize resizes the last bound page and then re-attaches the adapter to rebuild every
 * page. The chosen font name lives in default SharedPreferences under "FontSize".
 */
package com.news.bikeindia.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.news.bikeindia.R;
import com.brabelor.newslib.helper.DatabaseHelper_Favourites;
import com.brabelor.newslib.helper.PicassoHelper;
import com.brabelor.newslib.social.SocialBundle;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.utilities.AppConstants;
import com.brabelor.newslib.utilities.Utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.HideOnErrorImageListener;
import unnamed.PageClickListener;
import unnamed.InstagramShareListener;
import unnamed.FacebookShareListener;
import unnamed.WhatsAppShareListener;
import unnamed.TwitterShareListener;
import unnamed.DialogOptionListener;
import unnamed.SortOptionListener;
import unnamed.HideOnErrorThumbListener;
import unnamed.LauncherIconOnErrorListener;
import unnamed.LauncherIconOnErrorListener2;
import unnamed.PageSelectListener;
import unnamed.MipmapIconOnErrorListener;
import unnamed.DebounceClickListener;
import unnamed.ShareTextListener;
import unnamed.FavoriteToggleListener;
import unnamed.DefaultTags;
import unnamed.ApiUrls;
import unnamed.ArticleLayout;

public class CustomPagerAdapter extends PagerAdapter {

    public long timestamp = 0;
    private Utilities utilities;
    /**
     * These views, like the button and layout fields, are reassigned by each bindItemView call.
     * After the pager binds neighbouring pages, they belong to the last page bound, not
     * necessarily the visible one.
     */
    TextView nextTitleView, nextDateView, categoryView, titleView, dateView;
    private String fontSize = DefaultTags.FONT_SIZE_NAMES[0];
    /**
     * Body size passed to setTextSize; titles use it plus 2, while dates and category use it minus
     * 4.
     */
    private int textSize = 19;
    private ImageView favouriteButton;
    private ImageView shareButton;

    private ImageView whatsAppButton;
    private ImageView facebookButton;
    private ImageView twitterButton;
    private ImageView fontButton;
    private ImageView instagramButton;

    private DatabaseHelper_Favourites favouritesHelper;
    /**
     * Set by instantiateItem just before bindItemView, which reads the creator and category from
     * it.
     */
    private ArticleCls currentArticle;
    private LinearLayout descriptionLayout;
    private ViewPager viewPager;
    ArticleLayout contentView;

    private ArrayList<ArticleCls> articles;
    private Context context;

    /**
     * The list reference is stored as given, so getCount and every bind read the caller's list.
     */
    public CustomPagerAdapter(Context context, ViewPager viewPager, ArrayList<ArticleCls> articles, int textSize) {
        this.articles = articles;
        this.context = context;
        this.viewPager = viewPager;
        this.textSize = textSize;
        utilities = new Utilities(context);
    }

    /**
     * Must run after bindItemView has looked up the button fields. Each listener receives this
     * adapter, and each button carries the page position as its tag.
     */
    private void setButtonListeners() {
        SocialBundle shareBundle = new SocialBundle();
        shareBundle.twitter_consumer_key = "YOUR_TWITTER_CONSUMER_KEY";
        shareBundle.twitter_secret_key = "YOUR_TWITTER_SECRET_KEY";

        // Share Button
        shareButton.setOnClickListener(new ShareTextListener(this));

        // Favourite Button
        favouriteButton.setOnClickListener(new FavoriteToggleListener(this));

        // Font size Button
        fontButton.setOnClickListener(new PageClickListener(this));


        instagramButton.setOnClickListener(new InstagramShareListener(this));

        // Facebook Button
        facebookButton.setOnClickListener(new FacebookShareListener(this));

        whatsAppButton.setOnClickListener(new WhatsAppShareListener(this));

        // Twitter Button
        twitterButton.setOnClickListener(new TwitterShareListener(this));

    }

    /**
     * PostMessage is the article text, possibly shortened, followed by a fixed promotion line with
     * the app name and share URL. ulink is read from articles at index, so index must be a valid
     * position.
     */
    public SocialBundle buildShareBundle(String text, String imageUrl,
                                         String appLinkId, int index) {
        String appLinkURL = ApiUrls.APP_SHARE_URL;
        SocialBundle mSocialBundle = new SocialBundle();
        mSocialBundle.app_name = context.getResources().getString(R.string.app_name);
        mSocialBundle.caption = context.getResources().getString(R.string.app_name);
        mSocialBundle.plink = imageUrl;


        String postText = text;
        String read = " \n\nRead this article on '" + context.getResources().getString(
                R.string.app_name) + "' app on Google Play Store \n"
                + ApiUrls.APP_SHARE_URL;

        // Shorten the message so that the whole post fits into 140 characters
        try {
            int maxLength = 140;
            // The budget is what the promotion line leaves of 140. If read has 100 characters and
            // text has 60, 40 remain, so text is cut to 37 characters plus "..." and the message
            // is exactly 140. With fewer than 3 left, the substring index is negative, the
            // exception is caught and the full text is kept.
            int charactersLeft = maxLength - read.length();

            if (text.length() > charactersLeft) {
                postText = text.substring(0, charactersLeft - 3);
                postText += "...";
            } else {
                postText = text;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSocialBundle.PostMessage = postText + read;
        mSocialBundle.ulink = articles.get(index).getStrLink();
        mSocialBundle.res_drawable_twitter_icon = R.drawable.twitter_small;

        AppConstants.twitter_callback_url = "http://google.in/";
        mSocialBundle.twitter_callback_url = "http://google.in/";
        // The chained assignment writes each key both into the static AppConstants field and into
        // the bundle, so building a bundle also changes that shared global state.
        mSocialBundle.twitter_consumer_key = AppConstants.twitter_consumer_key = ""
                + context.getResources().getString(R.string.twitter_api_key);
        mSocialBundle.twitter_secret_key = AppConstants.twitter_secret_key = ""
                + context.getResources().getString(R.string.twitter_api_secret);
        return mSocialBundle;
    }

    /**
     * Same payload as buildShareBundle, but only the text is capped, at 47 characters. A
     * 60-character text becomes its first 44 characters plus "...", and the promotion line is not
     * counted.
     */
    public SocialBundle buildShortShareBundle(String text, String imageUrl,
                                              String appLinkId, int index) {
        String appLinkURL = ApiUrls.APP_SHARE_URL;
        SocialBundle mSocialBundle = new SocialBundle();
        mSocialBundle.app_name = context.getResources().getString(R.string.app_name);
        mSocialBundle.caption = context.getResources().getString(R.string.app_name);
        mSocialBundle.plink = imageUrl;
        String postText = "";
        String read = "\nRead this article on '" + context.getResources().getString(R.string.app_name)
                + "' app on Google Play Store \n" + ApiUrls.APP_SHARE_URL + " ";
        int maxLength = 47;
        if (text != null && text.length() > maxLength)
            postText = text.substring(0, maxLength - 3) + "...";
        else
            postText = text;
        mSocialBundle.PostMessage = "" + postText + read;
        mSocialBundle.ulink = articles.get(index).getStrLink();
        mSocialBundle.res_drawable_twitter_icon = R.drawable.twitter_small;
        AppConstants.twitter_callback_url = "http://google.in/";
        mSocialBundle.twitter_callback_url = "http://google.in/";
        mSocialBundle.twitter_consumer_key = AppConstants.twitter_consumer_key = ""
                + context.getResources().getString(R.string.twitter_api_key);
        mSocialBundle.twitter_secret_key = AppConstants.twitter_secret_key = ""
                + context.getResources().getString(R.string.twitter_api_secret);
        return mSocialBundle;
    }

    /**
     * These static accessors read or write private fields of the given adapter instance from
     * outside the class.
     */
    public static String getFontSize(CustomPagerAdapter cpa) {
        return cpa.fontSize;
    }

    public static Utilities getUtilities(CustomPagerAdapter cpa) {
        return cpa.utilities;
    }

    public static DatabaseHelper_Favourites getFavouritesHelper(CustomPagerAdapter cp) {
        return cp.favouritesHelper;
    }

    /**
     * Compares without case; any name other than Small, Medium or Large yields 14.
     */
    private int getFontSizeValue() {
        int sz = 14;
        if (fontSize.equalsIgnoreCase("Small"))
            sz = 14;
        if (fontSize.equalsIgnoreCase("Medium"))
            sz = 16;
        if (fontSize.equalsIgnoreCase("Large"))
            sz = 18;
        return sz;
    }

    /**
     * The dialog preselects the stored choice, and the OK listener receives the position of the
     * page that opened it.
     */
    public void showFontDialog(final int position) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("Select Font");
        dialog.setPositiveButton("OK", new DialogOptionListener(this,position));
        dialog.setSingleChoiceItems(DefaultTags.FONT_SIZE_NAMES,
                getFontSizeIndex(), new SortOptionListener(this));
        dialog.show();

    }

    private int getFontSizeIndex() {
        // Besides returning the index, this reloads the fontSize field from preferences,
        // defaulting to FONT_SIZE_NAMES[0]. An unrecognised name gives index 0.
        fontSize = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("FontSize", DefaultTags.FONT_SIZE_NAMES[0]);
        int index = 0;
        if (fontSize.equalsIgnoreCase("Small"))
            index = 0;
        if (fontSize.equalsIgnoreCase("Medium"))
            index = 1;
        if (fontSize.equalsIgnoreCase("Large"))
            index = 2;
        return index;
    }

    public void saveFontSize(String fontSize, int position) {
        SharedPreferences.Editor prefEditor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        prefEditor.putString("FontSize", fontSize);
        // commit writes synchronously, so applyFontSize, which reads the preference back, sees the
        // new value.
        prefEditor.commit();
        applyFontSize(position);
    }

    private void applyFontSize(int position) {
        // When nothing is stored, this falls back to FONT_SIZE_NAMES[1].
        fontSize = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("FontSize", DefaultTags.FONT_SIZE_NAMES[1]);

        textSize = getFontSizeValue();

        contentView.setTextSize(textSize);

        // Only the last bound page's views change here. For Large, 18, the titles become 20 and
        // the dates and category 14.
        nextTitleView.setTextSize(textSize + 2);
        nextDateView.setTextSize(textSize - 4);
        categoryView.setTextSize(textSize - 4);
        titleView.setTextSize(textSize + 2);
        dateView.setTextSize(textSize - 4);

        // Setting the adapter again makes the ViewPager drop its pages and instantiate them anew,
        // so every page is rebound with the new textSize. setCurrentItem then returns to the given
        // position.
        viewPager.setAdapter(this);
        viewPager.setCurrentItem(position);
    }

    public static Context getContext(CustomPagerAdapter cp) {
        return cp.context;
    }


    /**
     * For <iframe width="560" src="…/embed/abc123?rel=0"></iframe>, the text after src= loses its
     * opening quote and is split at the next quote, whitespace or '>', giving
     * …/embed/abc123?rel=0. The part after the last '/' is abc123?rel=0, and removing the query
     * leaves abc123. Input without "<iframe" or a src attribute returns null.
     */
    private String extractIframeSrc(String videoURL) {
        String src = null;
        String temp;
        if (videoURL.contains("<iframe")) {
            // Adding 9, the length of "</iframe>", makes the slice end after the closing tag.
            temp = videoURL.substring(videoURL.indexOf("<iframe"),
                    videoURL.indexOf("</iframe>") + 9);
            if (temp.contains("src")) {
                videoURL = videoURL.replace(temp, ""); // clear string for src
                temp = temp.substring(temp.indexOf("src") + 4).replaceFirst("^[\"']", "");
                src = temp.split("[\"'\\s>]")[0];
                src = src.substring(src.lastIndexOf("/") + 1);
                if (src.contains("?"))
                    src = src.replace(src.substring(src.indexOf("?")), "");
                src = src.trim();
            }
        }
        return src;
    }

    public static ViewPager getViewPager(CustomPagerAdapter cp) {
        return cp.viewPager;
    }

    /**
     * Reformats yyyy-MM-dd'T'HH:mm:ss as MMM dd, yyyy in the default locale. If parsing fails,
     * convertedDate stays null and format throws; both callers run it inside a try.
     */
    private String formatDate(String dateToFormat) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date convertedDate = null;
        try {
            convertedDate = inputFormat.parse(dateToFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outputFormat = new SimpleDateFormat(
                "MMM dd, yyyy");
        String outputText = outputFormat.format(convertedDate);
        return outputText;

    }

    public static String setFontSize(CustomPagerAdapter cp, String fSize) {
        cp.fontSize = fSize;
        return fSize;
    }

    public static ImageView getFavouriteButton(CustomPagerAdapter cp) {
        return cp.favouriteButton;
    }

    /**
     * Scans every installed application and returns true at the first package name equal to
     * packageName.
     */
    public boolean isAppInstalled(String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(packageName))
                return installed = true;
        }
        return installed;
    }

    public static ArrayList<ArticleCls> getArticles(CustomPagerAdapter cp) {
        return cp.articles;
    }

    /**
     * The outer try means any exception, such as an image container with an empty image list,
     * stops binding at that step and leaves the rest of the page as inflated.
     */
    public void bindItemView(View view, int position) {
        try {
            String creator = null;
            favouriteButton = (ImageView) view.findViewById(R.id.ximgvwFav);
            favouriteButton.setTag(position);

            instagramButton = (ImageView) view.findViewById(R.id.imgInsta);
            instagramButton.setTag(position);

            fontButton = (ImageView) view.findViewById(R.id.ximgvwFont);
            fontButton.setTag(position);

            shareButton = (ImageView) view.findViewById(R.id.ximgvwShare);
            shareButton.setTag(position);

            facebookButton = (ImageView) view.findViewById(R.id.imgFb);
            twitterButton = (ImageView) view.findViewById(R.id.imgTw);
            whatsAppButton = (ImageView) view.findViewById(R.id.imgWh);
            facebookButton.setTag(position);
            twitterButton.setTag(position);
            whatsAppButton.setTag(position);
            setButtonListeners();

            String id = articles.get(position).getStrAppLinkID();

            favouritesHelper = new DatabaseHelper_Favourites(context);

            // A non-null lookup by the app link id means the article is a stored favourite, which
            // selects the filled icon.
            if (favouritesHelper.getNews(id) != null) {
                favouriteButton.setImageResource(R.drawable.fav_ic_sel);
            } else {
                favouriteButton.setImageResource(R.drawable.fav_ic);
            }
            titleView = (TextView) view.findViewById(R.id.xtxtvwTitle);
            dateView = (TextView) view.findViewById(R.id.xtxtvwDate);
            categoryView = (TextView) view.findViewById(R.id.xtxtvwcatname);
            ImageView titleImageView = (ImageView) view.findViewById(R.id.ximgvwDesciption);

            // The title passes through Html.fromHtml twice: first to plain text with markup and
            // entities resolved, then again when it is set on the view.
            String mItemTitle = Html.fromHtml(articles.get(position).getStrTitle())
                    .toString();
            titleView.setText(Html.fromHtml(mItemTitle));

            try {
                String mItemPubDate = articles.get(position).getStrPubDate();
                if (mItemPubDate != null) {
                    String pubDate = "";
                    // creator comes from currentArticle, which matches this position. With a
                    // creator, the date is formatted and followed by " BY " and the name;
                    // otherwise the raw date string is shown.
                    creator = currentArticle.getStrCreator();
                    if (creator != null) {
                        pubDate = formatDate(mItemPubDate) + " BY "
                                + currentArticle.getStrCreator();
                        dateView.setText(pubDate);
                    } else {
                        dateView.setText(mItemPubDate);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Every opening or closing img tag and the literal {lang: 'en'} fragment are removed
            // before the text reaches ArticleLayout.
            String mItemContent = articles.get(position).getStrContent().replaceAll("</?img[^>]*>", "");

            mItemContent = mItemContent.replace("{lang: 'en'}","");

            descriptionLayout = (LinearLayout) view.findViewById(R.id.xtxtvwDescription);
            descriptionLayout.setVisibility(View.VISIBLE);

            try {
                // If the article has no image container, this chain throws and the catch builds
                // the layout with no custom images.
                contentView = new ArticleLayout(context, articles.get(position).getImageContainer().getAlCustomImages(), "" + mItemContent, "content");

            } catch (Exception e) {
                e.printStackTrace();
                contentView = new ArticleLayout(context, null, "" + mItemContent, "content");

            }

            contentView.setOrientation(LinearLayout.VERTICAL);
            contentView.setTextSize(textSize);
            contentView.setTag("MytxtvwTag" + position);
            contentView.setStrTitle(Html.fromHtml(mItemTitle)
                    .toString());
            contentView.setCategory(currentArticle.getStrCategory());


            // #NA# means no image. The first custom image is preferred, then getStrImg, and if
            // neither gives a usable URL the header image is hidden.
            String imageUrl = "#NA#";
            if (articles.get(position).getImageContainer() != null) {
                imageUrl = articles.get(position).getImageContainer().getAlCustomImages().get(0).getStrImageURL();
                String ref_id = articles.get(position).getImageContainer().getAlCustomImages().get(0).getStrReferenceId();
                Utilities util = new Utilities(context);
                // The first image's reference id, and below its URL, are stored through
                // Utilities.saveInPreferences with the value true.
                util.saveInPreferences(ref_id, true);
            }
            if (imageUrl != null && !imageUrl.equalsIgnoreCase("#NA#")) {
                utilities.saveInPreferences(imageUrl, true);
                PicassoHelper p = new PicassoHelper(context, titleImageView, imageUrl.trim());
                p.apply(0);
                p.setStatusListener(new HideOnErrorImageListener(this,titleImageView));

            } else {
                imageUrl = articles.get(position).getStrImg();
                utilities.saveInPreferences(imageUrl, true);
                if (imageUrl != null && !imageUrl.equalsIgnoreCase("#NA#")) {
                    PicassoHelper p = new PicassoHelper(context, titleImageView, imageUrl.trim());
                    p.apply(0);
                    p.setStatusListener(new HideOnErrorThumbListener(this,titleImageView));
                } else {
                    titleImageView.setVisibility(View.GONE);
                }
            }
            // Next news

            nextTitleView = (TextView) view.findViewById(R.id.xtxtvwNewsTitle);
            nextDateView = (TextView) view.findViewById(R.id.xtxtvwNewsDate);
            ImageView nextImageView = (ImageView) view.findViewById(R.id.ximgvwNewsImage);
            View nextNewsView = view.findViewById(R.id.xViewNextNews);

            // Wraps to the first article after the last one. With 5 articles, position 4 gives 0
            // and position 2 gives 3, while a one-article list points at itself.
            final int nextPosition = position == (articles.size() - 1) ? 0 : (position + 1);

            try {
                nextTitleView.setText(Html.fromHtml(articles.get(nextPosition).getStrTitle()));
                String mItemPubDate = articles.get(nextPosition).getStrPubDate();
                if (mItemPubDate != null) {
                    nextDateView.setText(formatDate(mItemPubDate));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (articles.get(nextPosition).getImageContainer() != null) {
                imageUrl = articles.get(nextPosition).getImageContainer().getAlCustomImages().get(0).getStrImageURL();
            } else {
                imageUrl = "#NA#";
            }

            if (imageUrl != null && !imageUrl.equalsIgnoreCase("#NA#")) {
                PicassoHelper p = new PicassoHelper(context, nextImageView, imageUrl.trim());
                p.apply(0);
                p.setStatusListener(new LauncherIconOnErrorListener(this,nextImageView));

            } else {
                imageUrl = articles.get(nextPosition).getStrImg();

                if (imageUrl != null && !imageUrl.equalsIgnoreCase("#NA#")) {
                    PicassoHelper p = new PicassoHelper(context, nextImageView, imageUrl.trim());
                    p.apply(0);
                    p.setStatusListener(new LauncherIconOnErrorListener2(this,nextImageView));
                } else {
                    // Without any image URL, the teaser shows the launcher icon instead of being
                    // hidden.
                    nextImageView.setImageResource(R.drawable.ic_launcher);
                }
            }

            nextNewsView.setOnClickListener(new PageSelectListener(this,nextPosition));

            nextTitleView.setTextSize(textSize + 2);
            nextDateView.setTextSize(textSize - 4);
            categoryView.setTextSize(textSize - 4);
            titleView.setTextSize(textSize + 2);
            dateView.setTextSize(textSize - 4);
            titleView.setTextColor(Color.BLACK);
            nextTitleView.setTextColor(Color.BLACK);
            nextDateView.setTextColor(Color.BLACK);
            dateView.setTextColor(Color.BLACK);
            categoryView.setTextColor(Color.BLACK);

            // Color.BLACK masked to its RGB bits is 0, formatted as 000000, so fontColor is
            // #FF000000.
            String fontColor = "#FF" + String.format("%06X", Color.BLACK & 0xFFFFFF);
            contentView.setFontcolor(fontColor);
            contentView.renderContent(textSize, articles.get(position).getStrImg());
            // The rendered content view is added to this freshly inflated page's description
            // layout.
            descriptionLayout.addView(contentView);

            // video_START
            ImageView videoView = (ImageView) view.findViewById(R.id.ximgvwVideoView);
            RelativeLayout imgRelativeLayoutVideoAddon = (RelativeLayout) view.findViewById(R.id.RelativeLayoutvideo);
            String embedCode = articles.get(position).getStrDescription();

            // A non-empty id from the description's iframe shows the video block. Its thumbnail is
            // the first custom image, so an iframe article without an image container throws there
            // and the outer catch skips the click listener below.
            String videoURL = extractIframeSrc(embedCode);

            if (videoURL != null && !videoURL.isEmpty()) {

                String image_url = articles.get(position).getImageContainer().getAlCustomImages().get(0).getStrImageURL();

                imgRelativeLayoutVideoAddon.setVisibility(View.VISIBLE);

                PicassoHelper p = new PicassoHelper(context, videoView, image_url.trim());
                p.apply(0);
                p.setStatusListener(new MipmapIconOnErrorListener(this,videoView));

            } else {
                imgRelativeLayoutVideoAddon.setVisibility(View.GONE);
            }

            imgRelativeLayoutVideoAddon.setOnClickListener(new DebounceClickListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so an identity comparison
        // matches them.
        return view == o;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View details_view = null;

        try {
            // Must be set before bindItemView, which reads it.
            currentArticle = articles.get(position);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated without a parent, then added at index 0 of the pager and tagged
            // with its position. If an earlier step throws, the returned key can be null.
            details_view = inflater.inflate(R.layout.details_view, null);

            ((ViewPager) container).addView(details_view, 0);
            details_view.setTag(position);

            bindItemView(details_view, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return details_view;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


    @Override
    public Parcelable saveState() {
        // Returning null saves no adapter state, so pages are rebuilt from articles.
        return null;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return articles != null ? articles.size() : 0;
    }

}
