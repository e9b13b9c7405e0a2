package com.talmevex.adsdk.inner.vpaid;

import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.URLUtil;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.talmevex.adsdk.inner.web.InterceptingWebViewClient;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Extends the SDK's intercepting client, so any URL this class does not recognise is still handled
 * by whatever the superclass decides; overriding shouldInterceptRequest adds three answered names
 * on top of that behaviour rather than replacing it.
 */
public class VpaidResourceWebViewClient extends InterceptingWebViewClient {

    /**
     * Local filesystem path of the creative's JavaScript, fixed at construction. It is read only
     * when the WebView asks for a URL ending in vpaid_creative.js, and it is reopened on every
     * such request, so the file must still exist at that time, not just when the client is built.
     */
    private final String filePath;

    /**
     * Stores the path without opening or checking the file; a missing file shows up later as a
     * null response from loadCreativeFile, not as an error here.
     */
    public VpaidResourceWebViewClient(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Called for each resource request the WebView makes, on a thread other than the UI thread,
     * and it touches only the final field and freshly built streams. A non-null
     * WebResourceResponse replaces the network load with the given data. The three recognised
     * names are answered here, and every other URL, including non-network schemes, is passed to
     * the superclass.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, final String url) {
        if (URLUtil.isNetworkUrl(url)) {
            String urlPath = "" + Uri.parse(url.toLowerCase(Locale.US)).getLastPathSegment();

            // Only the three exact segment names are handled and there is no default branch, so
            // any other segment leaves the switch and reaches the superclass call; the
            // vpaid_creative.js case returns loadCreativeFile's result as is, so a null there is
            // not handed on to the superclass.
            switch (urlPath) {
                //If the path is vpaid_iframe.html then return a ByteArrayInputStream
                case "vpaid_iframe.html":
                    // Minimal host page for the creative. It loads vpaid_creative.js through a
                    // relative src, which the WebView resolves against this page's own URL, so
                    // that request comes back to this method with the same last segment and is
                    // answered from the local file. The script tag comes before the slot div, so
                    // script code that runs while loading cannot yet find the element with id
                    // slot. The div fills the viewport with no margin, padding or border.
                    String htmlString = "<!DOCTYPE html>\n"
                            + "<html lang=\"en\">\n"
                            + "<head>\n"
                            + "    <meta charset=\"UTF-8\">\n"
                            + "    <title></title>\n"
                            + "</head>\n"
                            + "<body style=\"width: 100%; height: 100%;\">\n"
                            + "<script src=\"vpaid_creative.js\" type=\"text/javascript\"></script>\n"
                            + "<div id=\"slot\"\n"
                            + "     style=\"width: 100vw; height: 100vh; margin: 0px; padding: 0px; border: none;\"></div>\n"
                            + "</body>\n"
                            + "</html>";
                    // String.getBytes without a charset uses the platform default, which on
                    // Android is UTF-8 and so matches the encoding declared in the response; the
                    // page text is plain ASCII in any case.
                    InputStream html = new ByteArrayInputStream(htmlString.getBytes());
                    // A new stream and response are built on every request because the WebView
                    // consumes the stream once, so one response object cannot be reused for a
                    // second load of the page.
                    return new WebResourceResponse("text/html", "UTF-8", html);
                //If the path is vpaid_creative.js then return the javascript file.
                case "vpaid_creative.js":
                    // Delegates to loadCreativeFile, which opens filePath afresh; its null on a
                    // missing file is returned straight to the WebView, which then performs the
                    // normal network load for that URL.
                    return loadCreativeFile();
                // Serves the VPAID bridge script from the embedded string below with a JavaScript
                // MIME type. The host page above does not load vpaid.js, so VPAIDWrapper is
                // defined only where a page requests a URL whose last segment is vpaid.js.
                case "vpaid.js":
                    // The script defines VPAIDWrapper, which wraps a creative object for native
                    // code. The constructor first checks the creative with checkVPAIDInterface,
                    // which is hoisted so it can run before its declaration. The creative must
                    // exist, have all eight listed VPAID 1.0 methods, and have a subscribe and an
                    // unsubscribe method under any of three names each. On failure the constructor
                    // logs and returns early, leaving creative unset. Every later pass-through
                    // method then fails isVPAIDCreativeReady, reports VPAIDCreativeError with the
                    // command name and does nothing else; handshakeVersion then returns an empty
                    // string.
                    String jsString = "javascript:'use strict';\n" +
                            "var VPAIDWrapper = function(VPAIDCreative, VPAIDContainer, slot, videoSlot) {\n" +
                            "    if (!checkVPAIDInterface(VPAIDCreative)) {\n" +
                            "        console.log(\"invalid VPAIDCreative: \" + VPAIDCreative);\n" +
                            "        return\n" +
                            "    }\n" +
                            "    this.creative = VPAIDCreative;\n" +
                            "    this.VPAIDContainer = VPAIDContainer;\n" +
                            "    this.slot = slot;\n" +
                            "    this.videoSlot = videoSlot;\n" +
                            "    this.nativeCallQueue = [];\n" +
                            "    this.nativeCallInFlight = false;\n" +
                            "    this.setCallbacksForCreative();\n" +
                            "\n" +
                            "    function isFunction(str) {\n" +
                            "        return typeof str === 'function';\n" +
                            "    }\n" +
                            "\n" +
                            "    function canSubscribeToEvents(adCreative) {\n" +
                            "        return isFunction(adCreative.subscribe) || isFunction(adCreative.addEventListener) || isFunction(adCreative.on);\n" +
                            "    }\n" +
                            "\n" +
                            "    function canUnsubscribeFromEvents(adCreative) {\n" +
                            "        return isFunction(adCreative.unsubscribe) || isFunction(adCreative.removeEventListener) || isFunction(adCreative.off);\n" +
                            "    }\n" +
                            "\n" +
                            "    function checkVPAIDInterface(VPAIDCreative) {\n" +
                            "        //NOTE: skipAd is not part of the method list because it only appears in VPAID 2.0 and we support VPAID 1.0\n" +
                            "        var VPAIDInterfaceMethods = [\n" +
                            "            'handshakeVersion', 'initAd', 'startAd', 'stopAd', 'resizeAd', 'pauseAd', 'expandAd', 'collapseAd'\n" +
                            "        ];\n" +
                            "\n" +
                            "        for (var i = 0, len = VPAIDInterfaceMethods.length; i < len; i++) {\n" +
                            "            if (!VPAIDCreative || !isFunction(VPAIDCreative[VPAIDInterfaceMethods[i]])) {\n" +
                            "                return false;\n" +
                            "            }\n" +
                            "        }\n" +
                            "        return canSubscribeToEvents(VPAIDCreative) && canUnsubscribeFromEvents(VPAIDCreative);\n" +
                            "    }\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.nativeCallComplete = function(command) {\n" +
                            "    if (this.nativeCallQueue.length === 0) {\n" +
                            "        this.nativeCallInFlight = false;\n" +
                            "        return;\n" +
                            "    }\n" +
                            "\n" +
                            "    var nextCall = this.nativeCallQueue.shift();\n" +
                            "    window.location = nextCall;\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.isVPAIDCreativeReady = function(args) {\n" +
                            "    if (this.creative) {\n" +
                            "        return true;\n" +
                            "    }\n" +
                            "    if (args) {\n" +
                            "        var command = args.shift();\n" +
                            "        var msg = 'rejecting ' + command + ' because vpaid is not ready.'\n" +
                            "        console.log(msg);\n" +
                            "        this.executeNativeCall(['VPAIDCreativeError',\n" +
                            "            'command', command,\n" +
                            "            'message', msg]);\n" +
                            "    }\n" +
                            "    return false;\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.executeNativeCall = function(args) {\n" +
                            "    var command = args.shift();\n" +
                            "    var call = 'vpaid://' + command;\n" +
                            "\n" +
                            "    var key, value;\n" +
                            "    var isFirstArgument = true;\n" +
                            "\n" +
                            "    for (var i = 0; i < args.length; i += 2) {\n" +
                            "        key = args[i];\n" +
                            "        value = args[i + 1];\n" +
                            "\n" +
                            "        if (value === null) continue;\n" +
                            "\n" +
                            "        if (isFirstArgument) {\n" +
                            "            call += '?';\n" +
                            "            isFirstArgument = false;\n" +
                            "        } else {\n" +
                            "            call += '&';\n" +
                            "        }\n" +
                            "\n" +
                            "        call += encodeURIComponent(key) + '=' + encodeURIComponent(value);\n" +
                            "    }\n" +
                            "\n" +
                            "    if (this.nativeCallInFlight) {\n" +
                            "        this.nativeCallQueue.push(call);\n" +
                            "    } else {\n" +
                            "        this.nativeCallInFlight = true;\n" +
                            "        window.location = call;\n" +
                            "    }\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.callbackVPAIDEvent = function(args) {\n" +
                            "    if (this.isVPAIDCreativeReady(args)) {\n" +
                            "        this.executeNativeCall(args);\n" +
                            "    }\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.updateVPIADContainer = function(width, height) {\n" +
                            "    this.VPAIDContainer.style.width = width;\n" +
                            "    this.VPAIDContainer.style.height = height;\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.setCallbacksForCreative = function() {\n" +
                            "    var callbacks = {\n" +
                            "        AdStarted: this.onStartAd,\n" +
                            "        AdStopped: this.onStopAd,\n" +
                            "        AdSkipped: this.onSkipAd,\n" +
                            "        AdLoaded: this.onAdLoaded,\n" +
                            "        AdLinearChange: this.onAdLinearChange,\n" +
                            "        AdSizeChange: this.onAdSizeChange,\n" +
                            "        AdExpandedChange: this.onAdExpandedChange,\n" +
                            "        AdSkippableStateChange: this.onAdSkippableStateChange,\n" +
                            "        AdDurationChange: this.onAdDurationChange,\n" +
                            "        AdRemainingTimeChange: this.onAdRemainingTimeChange,\n" +
                            "        AdVolumeChange: this.onAdVolumeChange,\n" +
                            "        AdImpression: this.onAdImpression,\n" +
                            "        AdClickThru: this.onAdClickThru,\n" +
                            "        AdInteraction: this.onAdInteraction,\n" +
                            "        AdVideoStart: this.onAdVideoStart,\n" +
                            "        AdVideoFirstQuartile: this.onAdVideoFirstQuartile,\n" +
                            "        AdVideoMidpoint: this.onAdVideoMidpoint,\n" +
                            "        AdVideoThirdQuartile: this.onAdVideoThirdQuartile,\n" +
                            "        AdVideoComplete: this.onAdVideoComplete,\n" +
                            "        AdUserAcceptInvitation: this.onAdUserAcceptInvitation,\n" +
                            "        AdUserMinimize: this.onAdUserMinimize,\n" +
                            "        AdUserClose: this.onAdUserClose,\n" +
                            "        AdPaused: this.onAdPaused,\n" +
                            "        AdPlaying: this.onAdPlaying,\n" +
                            "        AdError: this.onAdError,\n" +
                            "        AdLog: this.onAdLog\n" +
                            "    };\n" +
                            "    for (var eventName in callbacks) {\n" +
                            "        this.creative.subscribe(callbacks[eventName], eventName, this);\n" +
                            "    }\n" +
                            "};\n" +
                            "\n" +
                            "/////////////////////////// receive events //////////////////////////////\n" +
                            "// Pass through for initAd - when the video player wants to call the ad\n" +
                            "VPAIDWrapper.prototype.initAd = function(width, height, viewMode, desiredBitrate, creativeData) {\n" +
                            "    if (this.isVPAIDCreativeReady(['initAd'])) {\n" +
                            "        this.updateVPIADContainer(width, height);\n" +
                            "        this.videoSlot.videoSlotCanAutoPlay = true;\n" +
                            "        this.creative.initAd(width, height, viewMode, desiredBitrate, creativeData, {\n" +
                            "            slot:this.slot,\n" +
                            "            videoSlot:this.videoSlot\n" +
                            "        });\n" +
                            "    }\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.handshakeVersion = function (version) {\n" +
                            "    if (this.isVPAIDCreativeReady(['handshakeVersion'])) {\n" +
                            "        return this.creative.handshakeVersion(version)\n" +
                            "    } else {\n" +
                            "        return \"\";\n" +
                            "    }\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.resizeAd = function(width, height, viewMode) {\n" +
                            "    if (this.isVPAIDCreativeReady(['resizeAd'])) {\n" +
                            "        this.updateVPIADContainer(width, height);\n" +
                            "        this.creative.resizeAd(width, height, viewMode);\n" +
                            "    }\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.startAd = function() {\n" +
                            "    if (this.isVPAIDCreativeReady(['startAd'])) {\n" +
                            "        this.creative.startAd();\n" +
                            "    }\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.pauseAd = function() {\n" +
                            "    if (this.isVPAIDCreativeReady(['pauseAd'])) {\n" +
                            "        this.creative.pauseAd();\n" +
                            "    }\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.resumeAd = function() {\n" +
                            "    if (this.isVPAIDCreativeReady(['resumeAd'])) {\n" +
                            "        this.creative.resumeAd();\n" +
                            "    }\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.stopAd = function() {\n" +
                            "    if (this.isVPAIDCreativeReady(['stopAd'])) {\n" +
                            "        this.creative.stopAd();\n" +
                            "    }\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.expandAd = function() {\n" +
                            "    if (this.isVPAIDCreativeReady(['expandAd'])) {\n" +
                            "        this.creative.expandAd();\n" +
                            "    }\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.collapseAd = function() {\n" +
                            "    if (this.isVPAIDCreativeReady(['collapseAd'])) {\n" +
                            "        this.creative.collapseAd();\n" +
                            "    }\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.setAdVolume = function(val) {\n" +
                            "    if (this.isVPAIDCreativeReady(['setAdVolume'])) {\n" +
                            "        this.creative.setAdVolume(val);\n" +
                            "    }\n" +
                            "};\n" +
                            "\n" +
                            "/////////////////////////// callbck events //////////////////////////////\n" +
                            "VPAIDWrapper.prototype.onAdError = function(message) {\n" +
                            "    this.callbackVPAIDEvent(['onAdError',\n" +
                            "        'message', message\n" +
                            "    ]);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdLog = function(message) {\n" +
                            "    this.callbackVPAIDEvent(['onAdLog',\n" +
                            "        'message', message\n" +
                            "    ]);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdSizeChange = function() {\n" +
                            "    this.callbackVPAIDEvent(['onAdSizeChange',\n" +
                            "        'w', this.creative.getAdWidth(),\n" +
                            "        'h', this.creative.getAdHeight()\n" +
                            "    ]);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdImpression = function() {\n" +
                            "    this.callbackVPAIDEvent(['onAdImpression']);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdVideoStart = function() {\n" +
                            "    this.callbackVPAIDEvent(['onAdVideoStart']);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdVideoFirstQuartile = function() {\n" +
                            "    this.callbackVPAIDEvent(['onAdVideoFirstQuartile']);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdVideoMidpoint = function() {\n" +
                            "    this.callbackVPAIDEvent(['onAdVideoMidpoint']);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdVideoThirdQuartile = function() {\n" +
                            "    this.callbackVPAIDEvent(['onAdVideoThirdQuartile']);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdVideoComplete = function() {\n" +
                            "    this.callbackVPAIDEvent(['onAdVideoComplete']);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdSkippableStateChange = function() {\n" +
                            "    this.callbackVPAIDEvent(['onAdSkippableStateChange',\n" +
                            "        'state', this.creative.getAdSkippableState()\n" +
                            "    ]);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdLoaded = function() {\n" +
                            "    this.callbackVPAIDEvent(['onAdLoaded']);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdPlaying = function() {\n" +
                            "    this.callbackVPAIDEvent(['onAdPlaying']);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onStartAd = function() {\n" +
                            "    this.callbackVPAIDEvent(['onStartAd']);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onStopAd = function() {\n" +
                            "    this.callbackVPAIDEvent(['onStopAd']);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onSkipAd = function() {\n" +
                            "    this.callbackVPAIDEvent(['onSkipAd']);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdPaused = function() {\n" +
                            "    this.callbackVPAIDEvent(['onAdPaused']);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdDurationChange = function() {\n" +
                            "    this.callbackVPAIDEvent(['onAdDurationChange',\n" +
                            "        'duration', this.creative.getAdDuration()\n" +
                            "    ]);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdRemainingTimeChange = function() {\n" +
                            "    this.callbackVPAIDEvent(['onAdRemainingTimeChange',\n" +
                            "        'remaining', this.creative.getAdRemainingTime()\n" +
                            "    ]);\n" +
                            "}\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdUserAcceptInvitation = function() {\n" +
                            "    this.callbackVPAIDEvent(['onAdUserAcceptInvitation']);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdUserMinimize = function() {\n" +
                            "    this.callbackVPAIDEvent(['onAdUserMinimize']);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdUserClose = function() {\n" +
                            "    this.callbackVPAIDEvent(['onAdUserClose']);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdExpandedChange = function() {\n" +
                            "    this.callbackVPAIDEvent(['onAdExpandedChange',\n" +
                            "        'expanded', this.creative.getAdExpanded()\n" +
                            "    ]);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdClickThru = function(url, id, playerHandles) {\n" +
                            "    this.callbackVPAIDEvent(['onAdClickThru',\n" +
                            "        'url', url,\n" +
                            "        'id', id,\n" +
                            "        'playerHandles', playerHandles\n" +
                            "    ]);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdInteraction = function(id) {\n" +
                            "    this.callbackVPAIDEvent(['onAdInteraction',\n" +
                            "        'id', id\n" +
                            "    ]);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdLinearChange = function() {\n" +
                            "    this.callbackVPAIDEvent(['onAdLinearChange',\n" +
                            "        'adLinear', this.creative.getAdLinear()\n" +
                            "    ]);\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.onAdVolumeChange = function() {\n" +
                            "    var volume = this.creative.getAdVolume();\n" +
                            "    if (volume <= 0) {\n" +
                            "        console.log(\"muted\");\n" +
                            "        this.videoSlot.muted = true;\n" +
                            "        this.videoSlot.volume = 0;\n" +
                            "    } else {\n" +
                            "        console.log(\"unmuted\");\n" +
                            "        this.videoSlot.muted = false;\n" +
                            "        this.videoSlot.volume = volume;\n" +
                            "    }\n" +
                            "    this.callbackVPAIDEvent(['onAdVolumeChange',\n" +
                            "        'volume', volume\n" +
                            "    ]);\n" +
                            "};\n" +
                            "\n" +
                            "/////////////////////////// getter events //////////////////////////////\n" +
                            "VPAIDWrapper.prototype.getAdVolume = function() {\n" +
                            "    var volume = this.creative.getAdVolume();\n" +
                            "    return volume;\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.getAdLinear = function() {\n" +
                            "    var adLinear = this.creative.getAdLinear();\n" +
                            "    return adLinear;\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.getAdExpanded = function() {\n" +
                            "    var expanded = this.creative.getAdExpanded();\n" +
                            "    return expanded;\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.getAdSkippableState = function() {\n" +
                            "    var state = this.creative.getAdSkippableState();\n" +
                            "    return state;\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.getAdRemainingTime = function() {\n" +
                            "    var remaining = this.creative.getAdRemainingTime();\n" +
                            "    return remaining;\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.getAdWidth = function() {\n" +
                            "    var adWidth = this.creative.getAdWidth();\n" +
                            "    return adWidth;\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.getAdHeight = function() {\n" +
                            "    var adHeight = this.creative.getAdHeight();\n" +
                            "    return adHeight;\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.getAdDuration = function() {\n" +
                            "    var duration = this.creative.getAdDuration();\n" +
                            "    return duration;\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.getAdCompanions = function() {\n" +
                            "    return this.creative.getAdCompanions();\n" +
                            "};\n" +
                            "\n" +
                            "VPAIDWrapper.prototype.getAdIcons = function() {\n" +
                            "    return this.creative.getAdIcons();\n" +
                            "};";
                    InputStream js = new ByteArrayInputStream(jsString.getBytes());
                    // setCallbacksForCreative subscribes each of the 26 VPAID events through
                    // creative.subscribe, passing the wrapper as the third argument, which the
                    // handlers rely on as this. The command sent is the handler's name, so
                    // AdStarted arrives as onStartAd and AdStopped as onStopAd. Most handlers send
                    // only that name, while the change handlers read the current value from the
                    // creative, such as getAdRemainingTime, and send it as a parameter.
                    // onAdVolumeChange also mirrors the volume onto the video slot: 0 or less
                    // mutes it with volume 0, while 0.5 unmutes it and sets 0.5.
                    return new WebResourceResponse("text/javascript", "UTF-8", js);
            }
        }

        //Otherwise let the superclass handle it
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * Overrides the superclass hook of this signature with an empty body and no super call, so
     * when it is invoked nothing is done for a lost renderer and the superclass version does not
     * run.
     */
    @Override
    public void onRenderProcessGone(RenderProcessGoneDetail detail) {

    }

    /**
     * Opens the creative file for one response. The stream is handed to the WebResourceResponse
     * and is not closed here because the WebView reads from it after this method returns; closing
     * it would leave the creative empty. A missing or unopenable file raises
     * FileNotFoundException, which becomes a null return.
     */
    private WebResourceResponse loadCreativeFile() {
        try {
            //Pass the resource response a stream pointing to the javascript file
            InputStream readStream = new FileInputStream(filePath);
            // The MIME type and charset are fixed rather than detected from the file, so the
            // file's contents are decoded as UTF-8 JavaScript whatever they actually contain.
            return new WebResourceResponse("text/javascript", "UTF-8", readStream);
        } catch (FileNotFoundException e) {
            //If we can't load the file then return null
            return null;
        }

    }
}
