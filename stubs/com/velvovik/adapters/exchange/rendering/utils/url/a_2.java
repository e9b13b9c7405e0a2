// Stand-in for the exchange SDK's R8-renamed URL handler listener (CallbackWrapper): a(url) when a URL was not
// handled, g() when it was.
package com.velvovik.adapters.exchange.rendering.utils.url;

public interface a_2 {
    void a(String url);

    void g();
}
