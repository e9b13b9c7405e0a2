/*
 * Runnable that passes its stored Bb_2 object to the static b method of one ad loader, chosen by
 * an integer fixed at construction: 0 selects the interstitial loader and 1 the rewarded loader.
 */
package ads.loading;

import com.ironsource.Bb_2;
import com.unity3d.ironsourceads.banner.BannerAdLoader;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;

public final class AdLoaderTask implements Runnable {
    public final Bb_2 target;
    public final int kind;

    public AdLoaderTask(Bb_2 obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Bb_2 obj = this.target;
        switch (kind) {
            case 0:
                InterstitialAdLoader.b(obj);
                break;
            case 1:
                RewardedAdLoader.b(obj);
                break;
            // Every kind other than 0 and 1, negative values included, goes to the banner loader.
            default:
                BannerAdLoader.b(obj);
                break;
        }
    }
}
