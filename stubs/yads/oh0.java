package yads;

/**
 * Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed oh0) that only SwitchTask (kind 5) calls: a
 * is the deferred step of an image download for DivKit; its work does not show from the call, so it is empty.
 */
public final class oh0 {
    public static void a(kotlin.jvm.internal.C_2 holder, oh0 loader, String url, com.yandex.div.core.images.DivImageDownloadCallback callback) {
    }
}
