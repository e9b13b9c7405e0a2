// Stand-in for the exchange SDK's R8-renamed HTML creative g_2 (CallbackWrapper.collapseAd).
package com.velvovik.adapters.exchange.rendering.models;

public class g_2 extends i_2 {
}
