package app.network.secure;

import f.x;

public class HttpClientHolder {

    public x client;

    public static class InstanceHolder {
        public static final HttpClientHolder INSTANCE = new HttpClientHolder();

        public static HttpClientHolder getInstance() {
            return INSTANCE;
        }
    }

    public static HttpClientHolder getInstance() {
        return InstanceHolder.getInstance();
    }

    public x getClient() {
        if (client == null) {
            client = new x();
        }
        return client;
    }

}
