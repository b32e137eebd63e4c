/*
 * Holds one feed article row. It looks up the clickable parent layout, thumbnail, title text and
 * date line once when the row is created, so onBindViewHolder can refill them for each article.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.news.bikeindia.R;

public class NewsViewHolder extends RecyclerView.ViewHolder {

    final NewsFeedAdapter adapter;
    RelativeLayout parentLayout;
    ImageView thumbnail;
    /**
     * infoText shows the title and pubDateText the date followed by the creator's name.
     */
    TextView infoText, pubDateText;

    public NewsViewHolder(NewsFeedAdapter nfa, View view) {
        super(view);

        this.adapter = nfa;
        this.parentLayout = (RelativeLayout) view.findViewById(R.id.xrl_parent_layout);
        this.thumbnail = (ImageView) view.findViewById(R.id.img_thumbnail);
        this.infoText = (TextView) view.findViewById(R.id.xtxt_news_info);
        this.pubDateText = (TextView) view.findViewById(R.id.xtxt_news_pubDate);
    }
}
