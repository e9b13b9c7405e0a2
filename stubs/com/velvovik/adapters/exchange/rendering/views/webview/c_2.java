// Stand-in for the exchange SDK's R8-renamed MRAID web view holder c_2 (CallbackWrapper's default kind).
package com.velvovik.adapters.exchange.rendering.views.webview;

public class c_2 extends d_2 {
}
