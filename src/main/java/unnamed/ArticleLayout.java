package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabelor.newslib.helper.PicassoHelper;
import com.brabelor.newslib.template.ImageCls;

import java.util.ArrayList;

/**
 * Body of an article page: the article's HTML as text, then its custom images, one below the
 * other.
 */
public class ArticleLayout extends LinearLayout {

    final ArrayList<ImageCls> images;
    final String html;
    final String textTag;
    int fontColor = Color.BLACK;
    String strTitle;
    String strCategory;
    TextView contentText;

    /**
     * images may be null. tag becomes the tag of the text view.
     */
    public ArticleLayout(Context context, ArrayList<ImageCls> images, String html, String tag) {
        super(context);
        this.images = images;
        this.html = html;
        this.textTag = tag;
        setOrientation(VERTICAL);
    }

    /**
     * In sp; also resizes text already rendered.
     */
    public void setTextSize(int textSize) {
        if (contentText != null) {
            contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public void setCategory(String category) {
        this.strCategory = category;
    }

    /**
     * A colour string as Color.parseColor reads it, e.g. "#FF000000".
     */
    public void setFontcolor(String fontColor) {
        this.fontColor = Color.parseColor(fontColor);
    }

    /**
     * Builds the views again. The custom image at imageUrl is left out, because the page already
     * shows it as its lead image. Images are described by the article's category and title.
     */
    public void renderContent(int textSize, String imageUrl) {
        removeAllViews();
        contentText = new TextView(getContext());
        contentText.setTag(textTag);
        contentText.setText(Html.fromHtml(html));
        contentText.setTextColor(fontColor);
        addView(contentText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setTextSize(textSize);
        if (images == null) {
            return;
        }
        String leadUrl = imageUrl != null ? imageUrl.trim() : null;
        for (ImageCls image : images) {
            String url = image.getStrImageURL();
            if (url == null || url.equalsIgnoreCase("#NA#") || url.trim().equals(leadUrl)) {
                continue;
            }
            ImageView imageView = new ImageView(getContext());
            imageView.setAdjustViewBounds(true);
            imageView.setContentDescription((strCategory != null ? strCategory + ": " : "") + strTitle);
            addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            new PicassoHelper(getContext(), imageView, url.trim()).apply(0);
        }
    }
}
