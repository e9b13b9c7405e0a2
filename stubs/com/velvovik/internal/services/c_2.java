// Stand-in for the CAS SDK's R8-renamed image load task c_2 (CAS is an ad SDK Maven Central does not serve): b the
// image view it fills (tagged with the task), b(bitmap) the loaded bitmap or null (TaskRunnable's last kinds).
package com.velvovik.internal.services;

import android.graphics.Bitmap;
import android.widget.ImageView;
import java.lang.ref.WeakReference;

public final class c_2 {
    public WeakReference<ImageView> b;
    public Bitmap bitmap;

    public void b(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
