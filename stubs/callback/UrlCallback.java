// Stand-in for the exchange SDK's URL result callback under a readable rename (CallbackWrapper): a(url) is told when
// a URL could not be handled.
package callback;

public interface UrlCallback {
    void a(String url);
}
