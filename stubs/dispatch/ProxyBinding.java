// Stand-in for the media video renderer's event dispatcher under a readable rename (CallbackWrapper): the handler its
// events are posted to.
package dispatch;

import android.os.Handler;

public class ProxyBinding {
    public Handler handler;
}
