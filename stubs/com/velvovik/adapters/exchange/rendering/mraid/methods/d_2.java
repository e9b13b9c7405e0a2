package com.velvovik.adapters.exchange.rendering.mraid.methods;

/** Stand-in for the CAS exchange rendering's R8-renamed MRAID expand method (d_2); SwitchTask (kind 22) only passes it on. */
public class d_2 {
}
