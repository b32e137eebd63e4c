/*
 * Holds where a push notification's article lives. Gson fills it from the payload's keys through
 * the SerializedName annotations, and the getters only read the fields back.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The article a push notification points to, read from its payload JSON, e.g.
 * {"CategoryId":"3","ArticleId":1002,"CategoryName":"Reviews","ArticlePosition":0}.
 */
public class ArticleSource {
    /**
     * A key absent from the payload leaves its field null, or 0 for the id and position.
     */
    @SerializedName("CategoryId")
    String strCategoryId;
    @SerializedName("ArticleId")
    long lArticleId;
    @SerializedName("CategoryName")
    String strCategoryName;
    @SerializedName("ArticlePosition")
    int iArticlePosition;

    public String getCategoryId() {
        return strCategoryId;
    }

    public long getArticleId() {
        return lArticleId;
    }

    public String getCategoryName() {
        return strCategoryName;
    }

    public int getArticlePosition() {
        return iArticlePosition;
    }
}
