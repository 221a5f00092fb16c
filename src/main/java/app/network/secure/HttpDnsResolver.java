/*
 * OkHttp Dns that asks MSDKDnsResolver for a host's addresses and uses the system resolver when
 * that yields no usable address or anything throws.
 */
package app.network.secure;

import com.blankj.utilcode.util.LogUtils;

import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HttpDnsResolver implements Dns {

    public static HttpDnsResolver instance;
    public static final String TAG = "h";

    public static HttpDnsResolver getInstance() {
        if (instance == null) {
            instance = new HttpDnsResolver();
        }
        return instance;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            String ips = com.tencent.msdk.dns.MSDKDnsResolver.getInstance().getAddrByName(hostname);

            LogUtils.dTag(TAG, ips, hostname);

            // The result is ";"-separated IP literals. A result with one literal and one "0" entry
            // yields one address, since "0" entries are skipped. A result of only separators
            // splits into an empty array and returns an empty list without trying the system
            // resolver.
            String[] adds = ips.split(";");
            if (adds.length == 0) {
                return Collections.emptyList();
            }
            List addresses = new ArrayList();
            for (String ip : adds) {
                if (!"0".equals(ip)) {
                    InetAddress address = InetAddress.getByName(ip);
                    addresses.add(address);
                }
            }
            LogUtils.dTag(TAG, "DEFAULT LOCAL DNS", addresses.size() == 0);
            // Only a result made entirely of "0" entries leaves the list empty here, which sends
            // the lookup to the system resolver.
            if (addresses.size() == 0) {
                return Dns.SYSTEM.lookup(hostname);
            }
            return addresses;
        } catch (Exception e) {
            // fall back to the system resolver below
        }

        LogUtils.dTag(TAG, "DEFAULT LOCAL DNS");
        return Dns.SYSTEM.lookup(hostname);

    }
}
