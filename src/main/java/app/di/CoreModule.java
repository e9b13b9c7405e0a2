package app.di;

/**
 * Carries no state. Single-argument LazyProvider creates a new one per get.
 */
public final class CoreModule {

    /** AdMob ad unit of the interstitial (the ad SDK's test unit for interstitials). */
    public String getAdMobInterstitialId() {
        return "ca-app-pub-3940256099942544/1033173712";
    }

    /** AdMob ad unit of the app-open ad (the ad SDK's test unit for app-open ads). */
    public String getAppOpenId() {
        return "ca-app-pub-3940256099942544/9257395921";
    }

    /** CAS id of the app: its application id, as the CAS SDK asks. */
    public String getCasId() {
        return "com.valtavo.onesvpn";
    }

    /** Vungle app id of the app. */
    public String getVungleAppId() {
        return "com.valtavo.onesvpn";
    }

    /** Vungle placement of the app-open ad. */
    public String getVungleAppOpenId() {
        return "APP_OPEN";
    }

    /** Vungle placement of the interstitial. */
    public String getVungleInterstitialId() {
        return "INTERSTITIAL";
    }
}
