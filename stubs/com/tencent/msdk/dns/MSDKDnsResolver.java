// Stand-in for Tencent Cloud HTTPDNS's MSDKDnsResolver (com.tencent.msdk.dns), which is not
// served here. No HTTPDNS service is asked, so every host
// answers "0", the SDK's "no address", and the caller falls back to the system DNS.
package com.tencent.msdk.dns;

public class MSDKDnsResolver {
    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    public String getAddrByName(String host) {
        return "0";
    }
}
