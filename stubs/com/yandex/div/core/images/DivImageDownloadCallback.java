package com.yandex.div.core.images;

/** Stand-in for DivKit's image download callback (Yandex Mobile Ads SDK); SwitchTask (kind 5) only passes it on. */
public abstract class DivImageDownloadCallback {
}
