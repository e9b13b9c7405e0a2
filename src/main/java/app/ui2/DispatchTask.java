/*
 * Runs one of several unrelated jobs, picked by the kind code fixed at construction and fed by
 * four untyped slots whose meaning depends on that kind. Kind 0 starts a window-insets animation
 * built by InsetsAnimationListener, kind 1 launches a coroutine work block, kinds 2 and 3 handle
 * web-view events for a creative held weakly in the first slot, kinds 4 to 6 deliver a call-closed
 * notice, kind 7 releases a shared resource, and any other kind closes a popup menu and may run a
 * submenu item. The kind 3 handler can post a kind 2 task to the main looper, filling the slots in
 * the layout kind 2 reads. Callers must store objects of exactly the types each case casts to, or
 * run() throws ClassCastException.
 */
package app.ui2;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashSet;

import actions.ActionHolder;
import app.accessibility.CallbackWrapper;
import app.dispatch3.TaggedRunnable;
import app.dispatch4.WorkAction;
import app.dispatch4.WorkBlock;
import app.dispatch4.WorkSource;
import common.TaggedPair;
import coroutines.CompletionHandle;
import coroutines.CoroutineUtils;
import dialogs.IntentDialogWrapper;
import display.DisplayController;
import listeners.TaggedClickListener;
import menu.CascadingPopup;
import menu.MenuItemEntry;
import menu.MenuModel;
import menu.PopupInfo;
import platform.SdkProvider;
import pool.ConnectionPool;
import resizing.ResizeController;
import rpc.CallHeaders;
import rpc.CallStatus;
import scope.ExecutionContext;
import scope.InterceptorKey;

import transport.CallProgress;
import transport.CloseListener;
import transport.ListenerHolder;
import transport.ListenerRelay;
import transport.ManagedStream;
import transport.SharedInstance;
import transport.SharedResource;
import transport.SharedResourceRegistry;

import org.json.JSONObject;

public final class DispatchTask implements Runnable {

    /**
     * Selects the branch of run(); being final, a task always takes the same branch however often
     * it runs.
     */
    public final int kind;
    /**
     * The slots are public and mutable so that a task made with the no-argument constructor can be
     * filled in afterwards, as the expand path of kind 3 does.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Makes a kind 2 task with every slot null. Before it runs, first must hold a WeakReference to
     * the creative, second the event, third the web view and fourth the controller.
     */
    public DispatchTask() {
        this.kind = 2;
    }

    /**
     * Keeps the slots in argument order; InsetsAnimationListener passes the view, the animation,
     * the bounds pair and the ValueAnimator with kind 0.
     */
    public DispatchTask(Object first, Object second, Object third, Object fourth, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // Stores the first argument in the last slot; the flag is not used
    public DispatchTask(Object p0, Object p1, Object p2, Object p3, int i, boolean b) {
        this.kind = i;
        this.fourth = p0;
        this.first = p1;
        this.second = p2;
        this.third = p3;
    }

    /**
     * Builds a kind 3 task. The creative, web view and script executor are held only through weak
     * references, so run() sees null once they are collected and logs instead of acting, while the
     * event in fourth is held strongly.
     */
    public DispatchTask(com.velvovik.adapters.exchange.rendering.models.g_2 creative,
                       com.velvovik.adapters.exchange.rendering.views.webview.i_2 webView,
                       com.velvovik.adapters.exchange.rendering.models.internal.a_2 type2,
                       com.velvovik.adapters.exchange.rendering.views.webview.mraid.e_2 jsExecutor) {
        super();

        this.kind = 3;
        this.first = new WeakReference<>(creative);
        this.second = new WeakReference<>(webView);
        this.third = new WeakReference<>(jsExecutor);
        this.fourth = type2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Tells the view's insets callbacks that the animation starts with the given lower
                // and upper bounds, and only then starts the animator, so the start notice always
                // comes before any update callback.
                Logger2.dispatchStart((View) this.first, (InsetsAnimation) this.second, (TaggedPair) this.third);
                ((ValueAnimator) this.fourth).start();
                break;
            }
            case 1: {
                CompletionHandle handle = (CompletionHandle) this.second;
                try {
                    // The interceptor element is removed from the context before the block is
                    // launched. Any Throwable thrown while building or launching the block goes to
                    // the handle's fail instead of escaping run().
                    ExecutionContext context = ((ExecutionContext) this.first).minusKey(InterceptorKey.KEY);
                    WorkSource source = (WorkSource) this.third;
                    WorkAction action = (WorkAction) this.fourth;
                    CoroutineUtils.launch(context, new WorkBlock(source, handle, action, null));
                } catch (Throwable throwable) {
                    handle.fail(throwable);
                }
                break;
            }
            case 2: {
                // The creative may have been collected after the task was posted; in that case the
                // event is dropped after a log line.
                com.velvovik.adapters.exchange.rendering.models.g_2 hTMLCreative =
                        (com.velvovik.adapters.exchange.rendering.models.g_2) ((WeakReference) this.first).get();
                if (hTMLCreative == null) {
                    com.velvovik.adapters.exchange.a_2.a("ze", "HTMLCreative object is null");
                    break;
                }

                com.velvovik.adapters.exchange.rendering.views.webview.i_2 webviewBase =
                        (com.velvovik.adapters.exchange.rendering.views.webview.i_2) this.third;

                Context webviewBaseContext = webviewBase.getContext();
                com.google.crypto.tink.internal.r_2 twopartAdController = (com.google.crypto.tink.internal.r_2) this.fourth;
                com.velvovik.adapters.exchange.rendering.sdk.calendar.e_2 controlTracker =
                        (com.velvovik.adapters.exchange.rendering.sdk.calendar.e_2) twopartAdController.b;
                // Builds a second container from the old web view's context and the controller's
                // tracker in b, and links it back to the old web view.
                com.velvovik.adapters.exchange.rendering.views.webview.c_2 v2_sdk =
                        new com.velvovik.adapters.exchange.rendering.views.webview.c_2(webviewBaseContext, controlTracker);
                v2_sdk.setOldWebView(webviewBase);

                com.velvovik.adapters.exchange.rendering.models.internal.a_2 eventType =
                        (com.velvovik.adapters.exchange.rendering.models.internal.a_2) this.second;

                String path = eventType.b;

                // -1 is MATCH_PARENT, so the new container fills its parent in both directions.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                v2_sdk.setLayoutParams(layoutParams);
                // Cross-links the inner view and the container: the inner view's i and g point at
                // the container, and the container's i points back at the inner view. b() is
                // called after n is cleared and both links are set.
                com.velvovik.adapters.exchange.rendering.views.webview.g_2 v1_sdk =
                        new com.velvovik.adapters.exchange.rendering.views.webview.g_2(v2_sdk.c);
                v1_sdk.n = false;
                v1_sdk.i = v2_sdk;
                v1_sdk.g = v2_sdk;
                v1_sdk.b();
                v2_sdk.i = v1_sdk;

                v1_sdk.setJSName("twopart");
                // The string read from field c of the object H returns for the inner view's
                // context goes to the inner view's c method before the event's URL is loaded into
                // that view.
                String mraidJs = (String) com.velvovik.adapters.exchange.rendering.sdk.b_2.H(v2_sdk.i.getContext()).c;
                v2_sdk.i.c(v2_sdk.i, mraidJs);
                v2_sdk.i.loadUrl(path);
                v2_sdk.setWebViewDelegate(hTMLCreative);
                v2_sdk.setCreative(hTMLCreative);
                // The creative's h and k both point at the new container, so later kind 3 events
                // read it through k as twopartWebView.
                hTMLCreative.h = v2_sdk;
                hTMLCreative.k = v2_sdk;
                // getMraidListener().a() on the old web view runs before the event is passed on.
                webviewBase.getMraidListener().a();

                // An empty URL sends the event to the controller's m with false and a callback
                // tied to the old web view; a non-empty URL sets the event on the new container's
                // web view instead.
                if (TextUtils.isEmpty(eventType.b)) {
                    org.chromium.net.impl.l_2 nativeCallComplete =
                        new org.chromium.net.impl.l_2(false, webviewBase);
                        twopartAdController.m(webviewBase, false, eventType, nativeCallComplete);
                    }

                else {
                    v2_sdk.getMraidWebView().setMraidEvent(eventType);
                }
                break;
            }
            case 3: {
                // Both weak references are read once. If either target is gone, no event is
                // handled and only a log line is written.
                com.velvovik.adapters.exchange.rendering.models.g_2 hTMLCreative =
                        (com.velvovik.adapters.exchange.rendering.models.g_2) ((WeakReference) this.first).get();
                com.velvovik.adapters.exchange.rendering.views.webview.i_2 webviewBase =
                        (com.velvovik.adapters.exchange.rendering.views.webview.i_2) ((WeakReference) this.second).get();
                if (hTMLCreative != null && webviewBase != null) {

                // The controller is created from the creative's g on first use and cached in j, so
                // the helpers it caches below in c, d, e and f persist across events for the same
                // creative.
                if (hTMLCreative.j == null) {
                    com.velvovik.adapters.exchange.rendering.sdk.calendar.e_2 adListener = hTMLCreative.g;
                    hTMLCreative.j = new com.google.crypto.tink.internal.r_2(adListener);
                }

                com.google.crypto.tink.internal.r_2 twopartAdController = hTMLCreative.j;

                com.velvovik.adapters.exchange.rendering.views.webview.d_2 twopartWebView = hTMLCreative.k;

                com.velvovik.adapters.exchange.rendering.models.internal.a_2 event =
                    (com.velvovik.adapters.exchange.rendering.models.internal.a_2)this.fourth;

                // Dispatches on the event name in a. Unknown names reach default and do nothing.
                // Every branch, including the early breaks in resize, exits only this inner switch
                // and still reaches the completion call after it.
                String eventType = event.a;
                switch (eventType) {
                    case "playVideo": {
                        com.applovin.mediation.adapters.c_2 nativeCallComplete =
                            new com.applovin.mediation.adapters.c_2(1, event, webviewBase);
                        // playVideo always goes to the controller's m with true and a callback
                        // built from the event and the web view.
                        twopartAdController.m(webviewBase, true, event, nativeCallComplete);
                        break;
                    }
                    case "expand": {
                        String url = event.b;
                        // When the helper accepts the URL, the expand is handled here on the
                        // running thread. Otherwise a kind 2 task is posted to the main looper,
                        // which builds a new container and loads the URL there.
                        if (com.velvovik.adapters.exchange.rendering.utils.helpers.b_2.i(url)) {
                            com.velvovik.adapters.exchange.a_2.b(2, "zu", "One part expand");

                            webviewBase.getMraidListener().a();
                            // Same split as in kind 2: an empty URL goes to the controller, a
                            // non-empty one is set on the web view held in the creative's k.
                            if (TextUtils.isEmpty(event.b)) {
                                org.chromium.net.impl.l_2 nativeCallComplete =
                                    new org.chromium.net.impl.l_2(false, webviewBase);
                                twopartAdController.m(webviewBase, false, event, nativeCallComplete);
                            } else {
                                twopartWebView.getMraidWebView().setMraidEvent(event);
                            }
                        } else {
                            Handler handler = new Handler(Looper.getMainLooper());
                            // Slots follow the layout case 2 reads. Only the creative is wrapped
                            // weakly, so if it is collected that task logs and stops.
                            DispatchTask task = new DispatchTask();
                            task.first = new WeakReference<>(hTMLCreative);
                            task.second = event;
                            task.third = webviewBase;
                            task.fourth = twopartAdController;
                            handler.post(task);
                        }
                        break;
                    }
                    case "orientationchange": {
                        // Nothing happens when the controller has no g or g has no interstitial
                        // listener. A b_2 exception thrown by a() is logged with its stack trace
                        // and not rethrown.
                        DisplayController sdkController = (DisplayController) twopartAdController.g;
                        if (sdkController != null) {
                            com.velvovik.adapters.exchange.rendering.interstitial.f_2 orientationInterface =
                                    (com.velvovik.adapters.exchange.rendering.interstitial.b_2) sdkController.interstitialListener;
                            if (orientationInterface != null) {
                                try {
                                    if (false) {
                                        throw (com.velvovik.adapters.exchange.api.exceptions.b_2) null;
                                    }
                                    orientationInterface.a();
                                } catch (com.velvovik.adapters.exchange.api.exceptions.b_2 exc) {
                                    // Log the exception
                                    String stackTrace = Log.getStackTraceString(exc);
                                    com.velvovik.adapters.exchange.a_2.a("zu", stackTrace);
                                }
                            }
                        }
                        break;
                    }
                    case "resize": {
                        // The resize helper is built only on the first resize for this controller
                        // and cached in d, even when its close view could not be created.
                        if ((ResizeController) twopartAdController.d == null) {
                            Context context = webviewBase.getContext();
                            com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2 resizeInterface =
                                    webviewBase.getMRAIDInterface();
                            com.velvovik.adapters.exchange.rendering.sdk.calendar.e_2 adThread =
                                    (com.velvovik.adapters.exchange.rendering.sdk.calendar.e_2) twopartAdController.b;

                            ResizeController resize = new ResizeController();
                            resize.propertiesCallback = new CallbackWrapper(resize, 19);

                            // The context is held weakly, so the container and the close view are
                            // built from whatever the reference returns at this point.
                            Reference reference = new WeakReference<>(context);
                            resize.contextRef = reference;
                            resize.webView = webviewBase;
                            resize.mraidInterface = resizeInterface;
                            resize.tracker = adThread;

                            Context contextInit = (Context) reference.get();
                            View container = new FrameLayout(contextInit);
                            resize.container = container;
                            container.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

                            Context contextClose = (Context) reference.get();
                            if (contextClose != null) {
                                resize.closeView = com.velvovik.adapters.exchange.rendering.utils.helpers.b_2.h(2131231255,
                                        contextClose,
                                        com.velvovik.adapters.exchange.rendering.utils.helpers.b_2.d);
                            }

                            // Without a close view only an error is logged. With one, a runnable
                            // is posted to the web view's queue and a click listener is attached
                            // to the close view.
                            if ((ImageView) resize.closeView == null) {
                                com.velvovik.adapters.exchange.a_2.a("Resize", "Error initializing close view. Close view is null");

                            } else {
                                TaggedRunnable addRunnable = new TaggedRunnable(resize, 28);
                                webviewBase.post(addRunnable);

                                ((ImageView) resize.closeView).setOnClickListener(new TaggedClickListener(resize, 20));
                            }
                            twopartAdController.d = resize;
                        }

                        ResizeController resize = (ResizeController) twopartAdController.d;
                        com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2 resizeControllerMraid =
                                (com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2) resize.mraidInterface;
                        // The state string decides the outcome: empty, loading or hidden skip with
                        // a log line, expanded reports resize_when_expanded_error, and any other
                        // value goes on to the property request.
                        String currentPlacementType = (String) resizeControllerMraid.g.e;

                        if (TextUtils.isEmpty(currentPlacementType) ||
                            currentPlacementType.equals("loading") ||
                            currentPlacementType.equals("hidden")) {

                            com.velvovik.adapters.exchange.a_2.b(2, "Resize", (new StringBuilder()).append("resize: Skipping. Wrong container state: ").append(currentPlacementType).toString());
                            break;
                        }

                        if (currentPlacementType.equals("expanded")) {
                            resizeControllerMraid.f("resize_when_expanded_error", "resize");
                            break;
                        }
                        Object tempObj = resize.webView;
                        // Stores the web view's layout params as they are now, before any resize
                        // properties are requested.
                        resizeControllerMraid.l = ((com.velvovik.adapters.exchange.rendering.views.webview.i_2) tempObj).getLayoutParams();
                        CallbackWrapper nativeCallback = (CallbackWrapper) resize.propertiesCallback;

                        IntentDialogWrapper tempWrapper = new IntentDialogWrapper(nativeCallback);

                        String getResizeProperties = "getResizeProperties";
                        // Requests getResizeProperties through d; the reply is routed through the
                        // wrapper to the properties callback built for the resize helper.
                        resizeControllerMraid.d.d(getResizeProperties, tempWrapper);
                        break;
                    }
                    // unload runs the tracker's k on the web view and then the creative's d.f on
                    // the creative; close below runs only the first of these.
                    case "unload": {
                        ((com.velvovik.adapters.exchange.rendering.sdk.calendar.e_2) twopartAdController.b).k(webviewBase);
                        hTMLCreative.d.f(hTMLCreative);
                        break;
                    }
                    case "storePicture": {
                        // Get URL from path
                        String path = event.b;

                        // Check if storePicture instance is initialized
                        if ((com.velvovik.adapters.exchange.rendering.sdk.b_2) twopartAdController.e == null) {
                            Object companion = com.velvovik.adapters.exchange.rendering.sdk.b_2.f;
                            Context context = webviewBase.getContext();
                            com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2 mraidInterface =
                                    webviewBase.getMRAIDInterface();
                            // The store helper is created once per controller with no URL, the web
                            // view's context and its interface; later events only replace its URL.
                            com.velvovik.adapters.exchange.rendering.sdk.b_2 instance =
                                    new com.velvovik.adapters.exchange.rendering.sdk.b_2(28, false);
                            instance.c = null;
                            instance.e = context;
                            instance.d = mraidInterface;
                            twopartAdController.e = instance;
                        }

                        // Post task depending on if the path is valid
                        com.velvovik.adapters.exchange.rendering.sdk.b_2 storePictureInstance =
                                (com.velvovik.adapters.exchange.rendering.sdk.b_2) twopartAdController.e;
                        // A task is posted to the main looper only when the path is non-null and
                        // non-empty and the stored context is non-null; otherwise the event is
                        // ignored without an error report. The URL is stored before the context
                        // check.
                        if (path != null) {
                            if (!path.equals("")) {
                                storePictureInstance.c = path;
                                Context context = (Context) storePictureInstance.e;
                                if (context != null) {
                                    Looper looper = Looper.getMainLooper();
                                    Handler handler = new Handler(looper);
                                    com.velvovik.adapters.exchange.rendering.mraid.methods.b_2 storeTask =
                                            new com.velvovik.adapters.exchange.rendering.mraid.methods.b_2(0, storePictureInstance);
                                    handler.post(storeTask);
                                }
                            }
                        }
                        break;
                    }
                    case "close": {
                        ((com.velvovik.adapters.exchange.rendering.sdk.calendar.e_2) twopartAdController.b).k(webviewBase);
                        break;
                    }
                    case "createCalendarEvent": {
                        com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2 mraidInterface =
                                webviewBase.getMRAIDInterface();
                        String str_calendarEventEncoded = event.b;

                        // The wrapper is created on first use with the interface of the web view
                        // seen at that time, and later events reuse it with that same target.
                        if ((CallbackWrapper) twopartAdController.f == null) {
                            CallbackWrapper calendarWrapper = new CallbackWrapper(17, false);
                            calendarWrapper.target = mraidInterface;
                            twopartAdController.f = calendarWrapper;
                        }
                        CallbackWrapper calendarEventControllerMraid = (CallbackWrapper) twopartAdController.f;

                        // Null or empty payloads are ignored. A payload that fails to parse as
                        // JSON, or any other exception while building or submitting the event, is
                        // reported as create_calendar_event_error.
                        if (str_calendarEventEncoded != null && !str_calendarEventEncoded.equals("")) {
                            try {
                                JSONObject jsonObject = new JSONObject(str_calendarEventEncoded);
                                com.velvovik.adapters.exchange.rendering.sdk.calendar.e_2 calendarEvent =
                                        new com.velvovik.adapters.exchange.rendering.sdk.calendar.e_2(jsonObject);

                                com.velvovik.adapters.exchange.rendering.sdk.d_2.b.a.getClass();
                                // Without an application object the parsed event is dropped
                                // without a report.
                                Application application = SdkProvider.getApplication();
                                if (application != null) {
                                    ((androidx.lifecycle.o0_2) com.velvovik.adapters.exchange.rendering.sdk.calendar.a_2.a.c)
                                            .s(application, calendarEvent);
                                }
                            } catch (Exception e) {
                                ((com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2) calendarEventControllerMraid.target)
                                        .f("create_calendar_event_error", "createCalendarEvent");
                            }
                        }
                        break;
                    }
                    case "open": {
                        com.velvovik.adapters.exchange.configuration.a_2 webviewConfig = hTMLCreative.c.a;
                        String url = event.b;
                        // The config's d is passed to the open handler below as disableVPAID.
                        int disableVPAID = webviewConfig.d;

                        if ((ActionHolder) twopartAdController.c == null) {
                            Context context = webviewBase.getContext();
                            com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2 mraidInterface =
                                    webviewBase.getMRAIDInterface();

                            ActionHolder open =
                                new ActionHolder(4, context, mraidInterface);
                            twopartAdController.c = open;
                        }
                        ActionHolder openMraid = (ActionHolder) twopartAdController.c;

                        // Only the first open through this cached holder runs. started is set here
                        // and never cleared in this method, so later open events for the same
                        // controller skip the handler chain.
                        if (!openMraid.started) {
                            openMraid.started = true;
                            // The set holds three handlers, two a_2 with different arguments and
                            // one b_2 built from the interface and the config value; urlHandler.a
                            // gets the set plus a callback bound to the holder, and is called with
                            // a null second argument.
                            HashSet uriHandlers = new HashSet<>();
                            com.velvovik.adapters.exchange.rendering.utils.url.action.a_2 emailHandler =
                                new com.velvovik.adapters.exchange.rendering.utils.url.action.a_2(1);
                            uriHandlers.add(emailHandler);
                            com.velvovik.adapters.exchange.rendering.utils.url.action.a_2 callHandler =
                                        new com.velvovik.adapters.exchange.rendering.utils.url.action.a_2(0);

                            uriHandlers.add(callHandler);

                            com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2 openInterface =
                                    (com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2) openMraid.mraidInterface;
                            com.velvovik.adapters.exchange.rendering.utils.url.action.b_2 openHandler =
                                    new com.velvovik.adapters.exchange.rendering.utils.url.action.b_2(openInterface, disableVPAID);
                            uriHandlers.add(openHandler);

                            CallbackWrapper nativeCallback = new CallbackWrapper(openMraid, 16);

                            com.velvovik.adapters.exchange.rendering.utils.url.b_2 urlHandler =
                                    new com.velvovik.adapters.exchange.rendering.utils.url.b_2(uriHandlers, nativeCallback);
                            Context context = (Context) openMraid.context;
                            urlHandler.a(context, null, url);
                        }
                        break;
                    }
                    default:
                    break;
                }
                // Runs after every event for which both creative and web view were present. If the
                // script executor was collected, only a log line is written.
                com.velvovik.adapters.exchange.rendering.views.webview.mraid.e_2 twopartAdapterController =
                        (com.velvovik.adapters.exchange.rendering.views.webview.mraid.e_2) ((WeakReference) this.third).get();
                if (twopartAdapterController == null) {
                    com.velvovik.adapters.exchange.a_2.b(2, "zv", "Unable to executeNativeCallComplete(). JsExecutor is null.");
                } else {
                    twopartAdapterController.f();
                }
            } else {
                com.velvovik.adapters.exchange.a_2.b(2, "zv", "Unable to pass event to handler. HtmlCreative or webviewBase is null");
            }
           break;
        }
        // Passes the status, progress and headers from the first three slots to the relay's
        // closed.
        case 4:
            ((ListenerRelay) this.fourth).closed((CallStatus) this.first, (CallProgress) this.second, (CallHeaders) this.third);
            break;
        case 5: {
            // Same notice as kind 4, but sent to the listener held by the ListenerHolder in
            // fourth; the listener is read when the task runs, not when it is created.
            CloseListener bid_pipeline_loader = ((ListenerHolder) this.fourth).listener;
            CallProgress params = (CallProgress) this.second;
            CallHeaders handler = (CallHeaders) this.third;
            bid_pipeline_loader.closed((CallStatus) this.first, params, handler);
            break;
        }
        case 6: {
            ManagedStream statefulBidPipelineLoader = (ManagedStream) this.fourth;
            // closedNotified is set before the listener is called, so it is already true while the
            // listener runs and stays true if the listener throws.
            statefulBidPipelineLoader.closedNotified = true;
            CloseListener bid_pipeline_loader = statefulBidPipelineLoader.listener;
            bid_pipeline_loader.closed((CallStatus) this.first, (CallProgress) this.second, (CallHeaders) this.third);
            break;
        }
        case 7:
            // Releases the resource once no instance holds a reference to it
            synchronized ((SharedResourceRegistry) this.fourth) {
                // A non-zero count leaves the resource and registry untouched; break exits the
                // switch and releases the lock.
                if (((SharedInstance) this.first).refCount != 0) break;
                // The finally block removes the resource from the registry even when close throws.
                // When the registry becomes empty, its executor is shut down and set to null.
                try {
                    ((SharedResource) this.second).close(this.third);
                } finally {
                    ((SharedResourceRegistry) this.fourth).instances.remove((SharedResource) this.second);
                    if (((SharedResourceRegistry) this.fourth).instances.isEmpty()) {
                        ((SharedResourceRegistry) this.fourth).executor.shutdown();
                        ((SharedResourceRegistry) this.fourth).executor = null;
                    }
                }
            }
            break;

        default: {
            // Any kind other than 0 to 7 lands here. With popup info, the menu is closed while the
            // popup's suppressClose is true, and the flag is cleared again afterwards.
            PopupInfo popupInfo = (PopupInfo) this.first;
            if (popupInfo != null) {
                ConnectionPool pool = (ConnectionPool) this.fourth;
                ((CascadingPopup) pool.popup).suppressClose = true;
                popupInfo.menu.close(false);
                ((CascadingPopup) pool.popup).suppressClose = false;
            }

            MenuItemEntry item = (MenuItemEntry) this.second;
            // Only an enabled item that has a submenu has its action performed, with null as the
            // second argument and 4 as the third.
            if (item.isEnabled() && item.hasSubMenu()) {
                ((MenuModel) this.third).performItemAction(item, null, 4);
            }
            break;
        }
        }
    }

}
