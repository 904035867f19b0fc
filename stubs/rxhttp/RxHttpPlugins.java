// Stand-in for RxHttp's RxHttpPlugins (rxhttp, not served): holds the OkHttpClient that every request uses.
package rxhttp;

import okhttp3.OkHttpClient;

public final class RxHttpPlugins {
    private static OkHttpClient okHttpClient;

    private RxHttpPlugins() {}

    public static void init(OkHttpClient client) {
        okHttpClient = client;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }
}
