/*
 * Contract for an ad component: load at a size with a listener, expose its View and readiness,
 * handle lifecycle.
 */
package ads.renderer;

import android.content.Context;
import android.view.View;

import app.ads3.AdBannerState;

public interface AdRenderer {
    void load(Context context, int width, int height, AdBannerState listener);
    View getView();
    boolean isReady();
    void pause();
    void resume();
    void destroy();
}
