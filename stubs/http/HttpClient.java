// Stand-in for an R8-renamed name of OkHttp's OkHttpClient (okhttp3.OkHttpClient): the real client,
// built from the builder's settings.
package http;

import okhttp3.OkHttpClient;

public class HttpClient extends OkHttpClient {
    public HttpClient(HttpClientBuilder builder) {
        super(builder.okHttpBuilder());
    }
}
