// Stand-in for an R8-renamed name of Retrofit's Retrofit.Builder (retrofit2.Retrofit): f() sets the
// base URL, f is the list of converter factories, d the OkHttp client, g() builds. Hands on to the
// real Retrofit. The base URL is a setting: the system property "onesvpn.backend.url", else the
// backend address that the code names.
package H3;

import app.api.ApiFactory;
import java.util.ArrayList;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class h_2 {
    public static final String BASE_URL_SETTING = "onesvpn.backend.url";

    public final ArrayList<Object> f = new ArrayList<>();
    public Object d;
    private final Retrofit.Builder builder = new Retrofit.Builder();

    public h_2(int kind) {
    }

    public void f() {
        builder.baseUrl(System.getProperty(BASE_URL_SETTING, "https://vpn-backend.example/"));
    }

    public ApiFactory g() {
        for (Object factory : f) {
            builder.addConverterFactory((Converter.Factory) factory);
        }
        return new ApiFactory(builder.client((OkHttpClient) d).build());
    }
}
