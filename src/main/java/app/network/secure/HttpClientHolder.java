/*
 * Holds one process-wide OkHttpClient: the nested holder class creates the instance when first
 * used, and getClient lazily builds a client with OkHttp defaults, synchronized so concurrent
 * first calls share it.
 */
package app.network.secure;

import okhttp3.OkHttpClient;

public class HttpClientHolder {

    public OkHttpClient client;

    public static class InstanceHolder {
        public static final HttpClientHolder INSTANCE = new HttpClientHolder();

        public static HttpClientHolder getInstance() {
            return INSTANCE;
        }
    }

    public static HttpClientHolder getInstance() {
        return InstanceHolder.getInstance();
    }

    public synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

}
