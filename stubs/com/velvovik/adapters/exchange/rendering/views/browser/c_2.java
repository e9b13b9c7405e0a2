// Stand-in for the exchange SDK's R8-renamed in-app browser view c_2 (CallbackWrapper): c its fallback code, b
// whether a URL is being handled, a_5 the activity it shows in.
package com.velvovik.adapters.exchange.rendering.views.browser;

import android.app.Activity;

public class c_2 {
    public static int c;
    public boolean b;
    public Activity a_5;
}
