package com.velvovik.adapters.exchange.rendering.models.internal;

/** Stand-in for the CAS exchange rendering's R8-renamed MRAID model (a_2) that SwitchTask (kind 22) reads: b, its content. */
public class a_2 {
    public Object b;
}
