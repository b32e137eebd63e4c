// Stand-in for the Facebook Audience Network SDK (not the real SDK): the native ad type. The
// stand-in NativeAdsManager never fills, so no NativeAd carries content: its texts, cover
// image and icon stay null and registering a view does nothing.
package com.facebook.ads;

import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {

    public static class Image {
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private String adTitle;
    private String adBody;
    private String adCallToAction;
    private String adSocialContext;
    private Image adCoverImage;
    private Image adIcon;

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdBody() {
        return adBody;
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    public String getAdSocialContext() {
        return adSocialContext;
    }

    public Image getAdCoverImage() {
        return adCoverImage;
    }

    public Image getAdIcon() {
        return adIcon;
    }

    public void setAdListener(AdListener adListener) {
    }

    public void registerViewForInteraction(View view) {
    }

    public void unregisterView() {
    }

    /** There is no image service: the view is left as it is. */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }
}
