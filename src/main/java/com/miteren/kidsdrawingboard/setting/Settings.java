package com.miteren.kidsdrawingboard.setting;

/**
 * Asset lists shared by the screens (filled by SplashActivity), and the rule that spaces out the
 * interstitial ads.
 */
public class Settings {
    public static String[] drawingImageList;
    public static String[] stickerImageList;
    public static String[] patternImageList;

    /**
     * One interstitial is allowed in every INTRENTIAL_AD_INTERVAL requests.
     */
    static final int INTRENTIAL_AD_INTERVAL = 3;
    static int intrentialAdRequests = 0;

    public static boolean canShowIntrentialAd() {
        intrentialAdRequests++;
        return intrentialAdRequests % INTRENTIAL_AD_INTERVAL == 0;
    }
}
