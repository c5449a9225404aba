// myTarget SDK stand-in (an ad service): no network.
package com.my.target.nativeads.banners;

/** The icon is icon.png beside this class. */
public class NativePromoBanner {

    private final String ad;

    public NativePromoBanner(String ad) {
        this.ad = ad;
    }

    public String getTitle() {
        return "Title: " + ad;
    }

    public String getDescription() {
        return "Description: " + ad;
    }

    /**
     * Fixed text here, whereas myTarget returns the call to action sent with the ad.
     */
    public String getCtaText() {
        return "Open";
    }

    public ImageData getIcon() {
        return new ImageData(NativePromoBanner.class.getResource("icon.png").toString());
    }

    public static class ImageData {

        private final String url;

        ImageData(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
