package com.yandex.div.core.view2;

/** Stand-in for DivKit's accessibility list delegate (Yandex Mobile Ads SDK): a(delegate) counts the layout passes it is told of. */
public final class AccessibilityListDelegate {
    public int layoutPasses;

    public static void a(AccessibilityListDelegate delegate) {
        delegate.layoutPasses++;
    }
}
