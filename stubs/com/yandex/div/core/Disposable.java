package com.yandex.div.core;

import java.io.Closeable;

/** Stand-in for DivKit's Disposable (Yandex Mobile Ads SDK): a subscription closed without a checked exception. */
public interface Disposable extends Closeable {
    @Override
    void close();
}
