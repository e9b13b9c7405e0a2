package com.applovin.impl;

/** Stand-in for an R8-renamed AppLovin SDK class (j5_2): the view-click result a touch handler receives. */
public final class j5_2 {
}
