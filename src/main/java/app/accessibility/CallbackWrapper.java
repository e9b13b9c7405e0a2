/*
 * Routes callbacks from several listener interfaces to one object held in target, casting it to
 * whatever type the callback expects. Only a and g branch on kind; the other callbacks assume one
 * fixed target type. A wrapper must therefore receive only the callbacks that match the object it
 * was built with, or the cast throws ClassCastException. The int-only constructor builds target
 * itself for a few kinds, including a reflective SystemProperties lookup that readSystemProperty
 * invokes later. Static factories wrap accessibility collection info objects with kinds 0 and 1.
 */
package app.accessibility;

import mraid.MraidResizer;
import app.ads.NetworkModule;
import logging.LogUtils;
import text.StringUtils;
import state.ComposerHelper;
import callback.UrlCallback;
import profile.TransferListener;
import loader.LoadListener;
import loader.LoadTask;
import loader.LoadActions;
import policy.LoadErrorAction;
import video.PlayerListener;
import video.VideoRenderer;
import observer.LoadObserver;
import guard.ConcurrencyGuard;
import tasks.RunnableNode;
import dispatch.ProxyBinding;
import dispatch.RequestState;
import frames.FrameRunnable;
import checks.SurfaceChecks;
import control.BaseController;
import format.MessageFormatter;
import strings.StringFormatter;
import com.google.crypto.tink.internal.r_2;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import androidx.lifecycle.g0_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.unity3d.ads.IUnityAdsTokenListener;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ConcurrentModificationException;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

// One class serving many callback roles; "kind" selects the role and "target" holds its object.
public final class CallbackWrapper implements UrlCallback, TransferListener, LoadListener, PlayerListener, com.velvovik.adapters.exchange.rendering.utils.url.a_2, IUnityAdsTokenListener {
    /**
     * Fixed at construction; it selects the branch in a and g and, in the int-only constructor,
     * which target gets built.
     */
    public final int kind;
    /**
     * Mutable and may be null, for example after the int/boolean constructor or a failed
     * reflection lookup; addRunnable replaces it with each new list head.
     */
    public Object target;

    /**
     * Stores only the kind; target starts null and must be assigned before any callback that casts
     * it.
     */
    public CallbackWrapper(int kind, boolean useTask) {
        this.kind = kind;
    }

    /**
     * Wraps an existing object; the kind must match its type because callbacks cast target without
     * checking.
     */
    public CallbackWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackWrapper(int kind) {
        this.kind = kind;
        // Kinds 11, 22 and 28 build their own target; every other kind gets a fresh NetworkModule.
        switch (kind) {
            case 11:
                this.target = ComposerHelper.of(false);
                return;
            case 22:
                this.target = new Hashtable();
                return;
            case 28:
                Method m = null;
                // Looks up the static SystemProperties.get(String) by reflection; any failure
                // leaves the method null, which readSystemProperty then treats as no value.
                try {
                    m = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class);
                } catch (Throwable unused) {
                }
                this.target = m;
                return;
            default:
                this.target = new NetworkModule();
                return;
        }
    }

    public static CallbackWrapper ofCollectionItem(int rowSpan, int columnSpan, int rowIndex, int columnIndex, boolean selectable) {
        // Arguments are reordered for obtain, which takes row index, row span, column index,
        // column span, heading and selected, with heading always false here; ofCollectionItem(1,
        // 2, 3, 0, true) starts at row 3, column 0 and spans one row and two columns.
        android.view.accessibility.AccessibilityNodeInfo.CollectionItemInfo info = android.view.accessibility.AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selectable);
        return new CallbackWrapper(info, 1);
    }

    public static CallbackWrapper ofCollection(int rows, int columns, int selectionMode, boolean hierarchical) {
        // obtain takes rows, columns, hierarchical, then selection mode, so the last two arguments
        // swap places; the result is wrapped with kind 0.
        android.view.accessibility.AccessibilityNodeInfo.CollectionInfo info = android.view.accessibility.AccessibilityNodeInfo.CollectionInfo.obtain(rows, columns, hierarchical, selectionMode);
        return new CallbackWrapper(info, 0);
    }

    /**
     * The string means different things per kind: JSON properties for kind 19 and the default
     * branch, a failed URL that is logged for 16, 23 and 25, and it is ignored for kind 15.
     */
    @Override
    public void a(String url) {
        boolean allowOffscreen;
        int i = this.kind;
        switch (i) {
            case 15:
                com.velvovik.adapters.exchange.rendering.interstitial.f_2 controller = (com.velvovik.adapters.exchange.rendering.interstitial.f_2) this.target;
                // Only when both the web view and its MRAID interface exist does that view become
                // i, with p set, before d() runs; otherwise the result is logged and dropped.
                if (controller.f != null && controller.f.getMRAIDInterface() != null) {
                    controller.f.getMRAIDInterface().g.getClass();
                    controller.i = controller.f;
                    controller.p = true;
                    controller.d();
                    return;
                }
                com.velvovik.adapters.exchange.a_2.b(2, "zz", "handleExpandPropertiesResult: WebViewBase or MraidInterface is null. Skipping.");
                return;
            case 16:
                BaseController controller2 = (BaseController) this.target;
                // Resets the loading flag on failure, just as g() does for the same kind.
                controller2.isAdLoadingRequestInProgress = false;
                com.velvovik.adapters.exchange.a_2.b(2, "zd", "Failed to handleUrl: " + url);
                return;
            case 19:
                MraidResizer resizer = (MraidResizer) this.target;
                resizer.getClass();
                // Defaults for a missing key or unparsable JSON: zero size and offsets, offscreen
                // allowed.
                int width2 = 0;
                int height2 = 0;
                int x2 = 0;
                int y2 = 0;
                allowOffscreen = true;
                try {
                    // Example: {"width":320,"height":50,"offsetX":10} gives width 320, height 50,
                    // x 10, y 0 and allowOffscreen true.
                    JSONObject propertyData = new JSONObject(url);
                    width2 = propertyData.optInt("width", 0);
                    height2 = propertyData.optInt("height", 0);
                    x2 = propertyData.optInt("offsetX", 0);
                    y2 = propertyData.optInt("offsetY", 0);
                    allowOffscreen = propertyData.optBoolean("allowOffscreen", true);
                } catch (JSONException e) {
                    // A parse failure is only logged, so an invalid string still posts a resize
                    // with the zero defaults.
                    com.velvovik.adapters.exchange.a_2.a("Resize", "Failed to get resize values from JSON for MRAID: " + Log.getStackTraceString(e));
                }
                com.velvovik.adapters.exchange.a_2.b(2, "Resize", MessageFormatter.format(width2, height2, " ", StringFormatter.format(x2, y2, "resize: x, y, width, height: ", " ", " ")));
                // Refreshes the resizer's mraid reference from the interface's i field before the
                // task captures the parsed values.
                resizer.mraid = ((com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2) resizer.mraidInterface).i;
                // The resize runs later, when the view processes the posted task, not inside this
                // callback.
                com.velvovik.adapters.exchange.rendering.mraid.methods.e_2 task = new com.velvovik.adapters.exchange.rendering.mraid.methods.e_2(resizer, width2, height2, x2, y2, allowOffscreen);
                ((com.velvovik.adapters.exchange.rendering.views.webview.i_2) resizer.view).post(task);
                return;
            case 23:
                com.velvovik.adapters.exchange.rendering.video.c_2 videoAdapter = (com.velvovik.adapters.exchange.rendering.video.c_2) this.target;
                // Clears flag g, matching what g() does for kind 23, then logs the failed URL.
                videoAdapter.g = false;
                int fallbackId = com.velvovik.adapters.exchange.rendering.video.c_2.k;
                com.velvovik.adapters.exchange.a_2.b(2, "zb", "Failed to handleUrl: " + url + ". Handling fallback");
                return;
            case 25:
                // Logs the failed URL and clears the browser's b flag, the same flag g() clears
                // for this class.
                int browserCode = com.velvovik.adapters.exchange.rendering.views.browser.c_2.c;
                com.velvovik.adapters.exchange.a_2.b(2, "zz", "Failed to handleUrl: " + url);
                ((com.velvovik.adapters.exchange.rendering.views.browser.c_2) this.target).b = false;
                return;
            default:
                com.velvovik.adapters.exchange.rendering.views.webview.d_2 model = (com.velvovik.adapters.exchange.rendering.views.webview.c_2) this.target;
                com.velvovik.adapters.exchange.rendering.views.webview.i_2 view = model.h;
                // Prefers view h and falls back to i when h is null; if both are null, the next
                // call throws NullPointerException.
                if (view == null) {
                    view = model.i;
                }
                view.getMRAIDInterface().g.getClass();
                try {
                    JSONObject propertyData2 = new JSONObject(url);
                    propertyData2.optInt("width", 0);
                    propertyData2.optInt("height", 0);
                } catch (Exception e2) {
                    // A parse error is logged through g0_2.u under tag zt instead of being thrown.
                    StringBuilder sb = new StringBuilder("handleExpandPropertiesResult: Failed. Reason: ");
                    g0_2.u(e2, sb, "zt");
                }
                return;
        }
    }

    /**
     * Completes the observer only while ConcurrencyGuard.active is set; otherwise it reports an
     * IOException wrapping ConcurrentModificationException to the sink and does not complete.
     */
    @Override
    public void onProgress(LoadTask loadTask, long loaded, long total) {
        LoadObserver sink = (LoadObserver) this.target;
        boolean active;
        // Reading the flag under the shared lock makes writes from other threads visible here.
        synchronized (ConcurrencyGuard.LOCK) {
            active = ConcurrencyGuard.active;
        }
        if (!active) {
            sink.sink.report(new IOException(new ConcurrentModificationException()));
            return;
        }
        sink.complete();
    }

    // Removes an earlier entry for the same runnable, then puts the runnable at the head of the list.
    public void addRunnable(Runnable task) {
        // Walks the singly linked list from target with a trailing parent pointer so a matching
        // node can be unlinked in place; matching uses equals and stops at the first hit.
        RunnableNode last = (RunnableNode) this.target;
        RunnableNode parent = null;
        while (true) {
            if (last == null) {
                break;
            } else if (!last.value.equals(task)) {
                RunnableNode parent2 = last;
                last = (RunnableNode) last.next;
                parent = parent2;
            } else {
                // A match at the head has no parent, so target itself advances past it.
                if (parent == null) {
                    this.target = (RunnableNode) last.next;
                } else {
                    parent.next = (RunnableNode) last.next;
                }
                break;
            }
        }
        // Prepends in every case, so an empty list becomes one node; list A, B, C plus B becomes
        // B, A, C, and plus D becomes D, A, B, C.
        this.target = new RunnableNode(task, (RunnableNode) this.target);
    }

    /**
     * Maps a profile install code to its name for the log, then forwards the code unchanged to the
     * receiver; code 9 and unknown codes log an empty message.
     */
    @Override
    public void onInstallResult(int resultCode, Serializable data) {
        String str;
        switch (resultCode) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Codes 6, 7 and 8 log at error level with data cast to Throwable, so for them data must
        // be a Throwable or null; other codes log at debug level.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", str, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    @Override
    public void onFirstFrame() {
        VideoRenderer renderer = (VideoRenderer) this.target;
        // Validates the output surface before capturing it for the first-frame event.
        SurfaceChecks.checkSurface(renderer.outputSurface);
        Surface surface = renderer.outputSurface;
        ProxyBinding dispatcher = renderer.eventDispatcher;
        Handler handler = dispatcher.handler;
        // Without a handler no event is sent, but renderedFirstFrame is still set below.
        if (handler != null) {
            // The timestamp comes from the elapsed-since-boot clock and is taken on this thread
            // before posting.
            long renderTimeMs = SystemClock.elapsedRealtime();
            handler.post(new FrameRunnable(renderTimeMs, dispatcher, surface, 3));
        }
        renderer.renderedFirstFrame = true;
    }

    /**
     * Kinds 16 and 23 only clear their flags; any other kind treats target as the browser view,
     * clears b and finishes its activity if one is attached.
     */
    @Override
    public void g() {
        int i = this.kind;
        switch (i) {
            case 16:
                ((BaseController) this.target).isAdLoadingRequestInProgress = false;
                return;
            case 23:
                ((com.velvovik.adapters.exchange.rendering.video.c_2) this.target).g = false;
                return;
            default:
                com.velvovik.adapters.exchange.rendering.views.browser.c_2 browserView = (com.velvovik.adapters.exchange.rendering.views.browser.c_2) this.target;
                browserView.b = false;
                Activity activity = browserView.a_5;
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
        }
    }

    @Override
    public void onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Ignored; progress is handled in onProgress.
     */
    @Override
    public void onTransferStarted(LoadTask loadTask, long loaded, long total, boolean z) {
    }

    /**
     * Passes the error to the same sink onProgress uses and returns CONTINUE as the loader's next
     * action.
     */
    @Override
    public LoadErrorAction onLoadError(LoadTask loadTask, IOException error, int codeSuffix) {
        ((LoadObserver) this.target).sink.report(error);
        return LoadActions.CONTINUE;
    }

    /**
     * Treats target as the VideoRenderer, as onFirstFrame does.
     */
    @Override
    public void onPlayerReady() {
        ((VideoRenderer) this.target).updateState(0, 1);
    }

    /**
     * Invokes the reflected static get with a null receiver and returns the trimmed value; it
     * returns null when the method is missing, the result is null, the trimmed value is empty or
     * exactly ".", or anything throws. Example: " 42 " returns "42" and logs it at level 5.
     */
    public String readSystemProperty(String key) {
        String string;
        try {
            Method method = (Method) this.target;
            if (method != null) {
                Object invoke = method.invoke(null, key);
                if (invoke != null && (string = invoke.toString()) != null) {
                    CharSequence charSequence = StringUtils.trimmed(string);
                    boolean z = true;
                    String value = charSequence.toString();
                    String string2 = value;
                    if (string2 != null) {
                        if (string2.length() != 0) {
                            z = false;
                        }
                        // A lone dot is treated like an empty value.
                        if (z || string2.equals(".")) {
                            string2 = null;
                        }
                        if (string2 != null) {
                            LogUtils.logForLevel(com.velvovik.internal.services.l_2.b, "Apply system property: " + key + " " + string2, 5);
                            return string2;
                        }
                        return null;
                    }
                    return null;
                }
                return null;
            }
            return null;
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Returns false with no side effects when the loader has no g; otherwise it tears g down and
     * returns true.
     */
    public boolean collapseAd() {
        r_2 adLoader = (r_2) this.target;
        RequestState viewRouter = (RequestState) adLoader.g;
        if (viewRouter == null) {
            return false;
        }
        // Only a busy state collapses the current ad, by calling I() on its view's g when that
        // view exists.
        if (viewRouter.busy) {
            com.velvovik.adapters.exchange.rendering.models.i_2 currentAd = (com.velvovik.adapters.exchange.rendering.models.g_2) ((com.velvovik.adapters.exchange.rendering.sdk.calendar.e_2) adLoader.b).c;
            currentAd.getClass();
            com.velvovik.adapters.exchange.a_2.b(2, "zx", "MRAID ad collapsed");
            com.velvovik.adapters.exchange.rendering.views.c_2 adView = currentAd.d;
            if (adView != null) {
                adView.g.I();
            }
        }
        // g is read and cast again; any interstitial is cancelled, c() is called on it and the
        // reference is cleared before g itself is nulled.
        RequestState viewRouter2 = (RequestState) adLoader.g;
        com.velvovik.adapters.exchange.rendering.interstitial.f_2 interstitialAdapter = (com.velvovik.adapters.exchange.rendering.interstitial.b_2) viewRouter2.interstitial;
        if (interstitialAdapter != null) {
            interstitialAdapter.cancel();
            com.velvovik.adapters.exchange.rendering.interstitial.b_2 interstitialAdapter2 = (com.velvovik.adapters.exchange.rendering.interstitial.b_2) viewRouter2.interstitial;
            interstitialAdapter2.c();
            viewRouter2.interstitial = null;
        }
        // With g cleared, a second call returns false.
        adLoader.g = null;
        return true;
    }

    /**
     * cancel(true) lets AsyncTask interrupt a running task thread; a null target does nothing.
     */
    public void cancelTask() {
        AsyncTask task = (AsyncTask) this.target;
        if (task != null) {
            task.cancel(true);
        }
    }

    /**
     * A null token is replaced by an empty string, so O never receives null.
     */
    @Override
    public void onUnityAdsTokenReady(String str) {
        String token = str == null ? "" : str;
        com.velvovik.internal.content.nativead.b_2 m = (com.velvovik.internal.content.nativead.b_2) ((com.velvovik.mediation.core.i_2) this.target);
        m.O(token);
    }
}
