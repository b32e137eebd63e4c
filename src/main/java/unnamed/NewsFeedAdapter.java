/*
 * Drives a RecyclerView news feed that mixes three row kinds: articles, native ad rows at
 * positions 5, 15, 25 and so on, and a final load-more footer. getItemCount sizes the feed from
 * the article count, and getItemViewType picks the kind for each row. onBindViewHolder shifts each
 * row position back by the ad rows before it to reach the article. All ad rows share one ad view:
 * the constructor starts NativeAdsManager, and onAdsLoaded hands the next ad to showNativeAd.
 * showNativeAd inflates and binds a new view and refreshes the list. Binding the footer asks the
 * load-more listener for more articles.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.news.bikeindia.R;
import com.news.bikeindia.fragments.FavlistFragment;
import com.brabelor.newslib.helper.PicassoHelper;
import com.brabelor.newslib.template.ArticleCls;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NewsFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdListener, NativeAdsManager.Listener {

	/**
	 * Static and set again by each new adapter; the ad manager, ad views and image loads all use
	 * it.
	 */
	private static Context appContext;
	private static final int TYPE_NEWS = 0;
	private static final int TYPE_LOAD_MORE = 2;
	private static final int TYPE_AD = 3;
	private ArrayList<ArticleCls> articles;
	/**
	 * Static and created only once, from the first adapter's application context; showNativeAd
	 * inflates ad layouts with it.
	 */
	private static LayoutInflater inflater;
	private FetchResultListener loadMoreListener;
	private View adView;
	private NativeAd nativeAd;
	private NativeAdsManager adsManager;
	/**
	 * First ad row; later ad rows fall where position % 10 equals this, so 15, 25 and so on.
	 */
	private static final int AD_POSITION = 5;
	/**
	 * The footer holder bound most recently, which hideLoadMore acts on.
	 */
	LoadMoreViewHolder loadMoreHolder;
	OnItemClickListener itemClickListener;
	
	public NewsFeedAdapter(Context mContext, ArrayList<ArticleCls> articleList) {
		try {
			appContext = mContext.getApplicationContext();
		} catch (Exception e) {	}
		
		this.articles = articleList;
		try {
			if (inflater == null)
				inflater = LayoutInflater.from(mContext.getApplicationContext());

			// Asks for 2 ads with this adapter as listener, so onAdsLoaded runs when they arrive.
			adsManager = new NativeAdsManager(appContext, "YOUR_PLACEMENT_ID", 2);
			adsManager.setListener(this);
			adsManager.loadAds();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Turns a pubDate of the form yyyy-MM-dd'T'HH:mm:ss into the full month name, two-digit day
	 * and year, in the device's default locale. When parsing fails, date stays null, format
	 * throws, and the empty string is returned.
	 */
	private String formatDate(String pubDate) {
		String formattedDate="";
		try {
			String strInputFormat = "yyyy-MM-dd'T'HH:mm:ss";
			SimpleDateFormat strInput = new SimpleDateFormat(strInputFormat);
			Date date = null;
			try {
				date = strInput.parse(pubDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			String strOutputFormat = "MMMM dd, yyyy";
			strInput = new SimpleDateFormat(strOutputFormat);
			formattedDate = strInput.format(date);
		} catch (Exception e) { }
		return formattedDate;
	}

	public static void bindNativeAd(final NativeAd ad, final View adView, Context context) {
		
		try {
			
			ImageView adIcon = (ImageView) adView.findViewById(R.id.nativeAdIcon);
			TextView adTitle = (TextView) adView.findViewById(R.id.nativeAdTitle);
			TextView adBody = (TextView) adView.findViewById(R.id.nativeAdBody);
			MediaView adMedia = (MediaView) adView.findViewById(R.id.nativeAdMedia);
			TextView adSocialContext = (TextView) adView.findViewById(R.id.nativeAdSocialContext);
			Button adCallToAction = (Button) adView.findViewById(R.id.nativeAdCallToAction);
			adSocialContext.setText(ad.getAdSocialContext());
			adCallToAction.setText(ad.getAdCallToAction());
			adCallToAction.setVisibility(View.VISIBLE);
			adTitle.setText(ad.getAdTitle());
			adBody.setText(ad.getAdBody());
			NativeAd.downloadAndDisplayImage(ad.getAdIcon(), adIcon);

			NativeAd.Image adCoverImage = ad.getAdCoverImage();
			int width = adCoverImage.getWidth();
			int height = adCoverImage.getHeight();

			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			android.view.Display display = wm.getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			int displayWidth = metrics.widthPixels;
			int displayHeight = metrics.heightPixels;

			// Scales the cover to the screen width and keeps its aspect ratio, and the height is
			// capped at a third of the screen. Example: a 1200x628 cover on a 1080x1920 screen
			// gives 1080/1200*628 = 565, below the cap of 640.
			int imageHeight = (int) (displayWidth / (double) width * height);

			adMedia.setLayoutParams(new LinearLayout.LayoutParams(displayWidth, Math.min(imageHeight, displayHeight / 3)));
			adMedia.setNativeAd(ad);
			
			// Registering the whole ad view lets taps anywhere on it count as ad clicks.
			ad.registerViewForInteraction(adView);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private ArticleCls getArticle(int position) {
		return articles.get(position);
	}

	private boolean isLastPosition(int position) {
		return getItemCount() - 1 == position;
	}

	/**
	 * Example: 5 and 15 are ad rows, 4 and 14 are not. getItemViewType tests the footer first, so
	 * with 5 articles the row at 5 is the footer.
	 */
	private boolean isAdPosition(int position) {
		boolean isAdPos = true;
		try {
			if (position > AD_POSITION) {
				isAdPos = (position % 10 == AD_POSITION ? true : false);
			} else if (position == AD_POSITION) {
				isAdPos = true;
			} else {
				isAdPos = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			isAdPos = false;
		}
		return isAdPos;
	}

	public int getArticleCount() {
		return articles.size();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}
	
	public synchronized void showNativeAd(final NativeAd ad) {
		try {

			if (ad != null) {
				// Drops the previous ad's view registration before the new ad takes over.
				if (nativeAd != null) {
					nativeAd.unregisterView();
					nativeAd = null;
					NewsFeedAdapter.this.notifyDataSetChanged();
				}
				nativeAd = ad;
				// Inflates a fresh ad layout for every ad. Ad rows bound from now on show this view.
				adView = inflater.inflate(R.layout.fb_native_ads, null);
				NewsFeedAdapter.bindNativeAd(ad,adView,appContext);
				NewsFeedAdapter.this.notifyDataSetChanged();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void setLoadMoreListener(FetchResultListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	public boolean isNewsType(int position) {
		return position == 0 ? true : false;
	}

	public void refresh() {
		super.notifyDataSetChanged();
	}

	/**
	 * Only affects the footer holder bound last; before any footer is bound this does nothing.
	 */
	public void hideLoadMore() {
		if (loadMoreHolder != null) {
			if (loadMoreHolder.progressBar != null) {
				loadMoreHolder.progressBar.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * An empty list yields 0, so no footer appears. Otherwise the articles, the ad rows between
	 * them (one after the first 5 articles, then one after every 9 more) and one extra row for the
	 * load-more footer.
	 */
	@Override
	public int getItemCount() {
		if (articles.size() == 0) {
			return 0;
		}
		// Example: 15 articles give 15 + 18/9 + 1 = 18 rows, with ads at 5 and 15 and the footer
		// at 17.
		return articles.size() + (articles.size() + 3) / 9 + 1;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		try {
			// The footer check comes first, so a last row that would also be an ad position
			// becomes the footer.
			if (isLastPosition(position)) {
				return TYPE_LOAD_MORE;
			} else if (isAdPosition(position) ) {
				return TYPE_AD;
			} else {
				return TYPE_NEWS;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return TYPE_NEWS;
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onAdError(AdError adError) {
	}

	@Override
	public void onAdLoaded(Ad ad) {

	}

	@Override
	public void onAdsLoaded() {
		// Takes one ad from the manager and registers this adapter for that ad's events before
		// showing it.
		NativeAd nativeAd = adsManager.nextNativeAd();
		nativeAd.setAdListener(this);
		showNativeAd(nativeAd);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		try {
			int viewType = getItemViewType(position);
			// Each row reads the article as many indexes earlier as there are ad rows before it
			// (rows 5, 15, 25, ...).
			position -= (position + 4) / 10;
			// Example: row 6 reads article 5 and row 16 reads article 14; the footer of a
			// 15-article feed, row 17, passes 15 to onLoadMore.
			switch (viewType) {
			case TYPE_NEWS:
				try {
					NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
					String strImageUrl = "#NA#";
					if (articles.get(position).getImageContainer() != null) {
						strImageUrl = articles.get(position).getImageContainer().getAlCustomImages().get(0).getStrImageURL();
					}

					String strTitle = articles.get(position).getStrTitle();

					//Format Date
					String strPubDate = articles.get(position).getStrPubDate();
					strPubDate = formatDate(strPubDate) + " BY "+ articles.get(position).getStrCreator();
					newsViewHolder.pubDateText.setText(strPubDate);
					
					if (strTitle != null) {
						newsViewHolder.infoText.setText(strTitle);
					}

					// The click reports the article index, not the row position.
					newsViewHolder.parentLayout.setOnClickListener(new NewsItemClickListener(this, position));

					// Reset first so a recycled row never shows the previous article's picture
					// while loading or when there is no image.
					newsViewHolder.thumbnail.setImageResource(R.drawable.ic_launcher);
					try {
						if (strImageUrl != null && !strImageUrl.equalsIgnoreCase("#NA#")) {
							PicassoHelper picHelper = new PicassoHelper(appContext,
									newsViewHolder.thumbnail, strImageUrl.trim());
							picHelper.apply(0);
							picHelper.setStatusListener(new NewsThumbnailStatusListener(this, newsViewHolder));
						} else {
							newsViewHolder.thumbnail.setImageResource(R.drawable.ic_launcher);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case TYPE_LOAD_MORE:
				try {
					loadMoreHolder = (LoadMoreViewHolder) holder;
					// The footer asks for more only when FavlistFragment.refreshOnResume is false
					// and there are more than 5 articles; each bind of the footer asks again.
					if (!FavlistFragment.refreshOnResume) {
						if (articles.size() > 5) {
							loadMoreHolder.progressBar.setVisibility(View.VISIBLE);
								if (loadMoreListener != null) {
									loadMoreListener.onLoadMore(position);
								}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case TYPE_AD:
				try {
					AdViewHolder adHolder = (AdViewHolder) holder;
					adHolder.adView = adView;
					// The one ad view moves into the row being bound.
					if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
					((ViewGroup) adHolder.itemView).removeAllViews();
					((ViewGroup) adHolder.itemView).addView(adView);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {

		try {
			if (viewType == TYPE_NEWS) {
				View view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.recycler_item_news_list_toggle_view, parent, false);
				return new NewsViewHolder(this, view);
			} else if (viewType == TYPE_AD) {
				// Before any ad arrives, an empty View becomes the shared adView. Each row has its own
				// frame, which takes the ad view when bound.
				if (adView == null) {
					adView = new View(appContext);
				}
				return new AdViewHolder(new FrameLayout(appContext));
			} else if (viewType == TYPE_LOAD_MORE) {
				View view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.load_more_footer, parent, false);
				return new LoadMoreViewHolder(this, view);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		
	}
	
}
