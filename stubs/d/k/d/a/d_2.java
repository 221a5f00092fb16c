// Stand-in for Tencent Cloud HTTPDNS's MSDKDnsResolver under its obfuscated name d.k.d.a.d_2 (not
// served here): c = getInstance, a = getAddrByName. No HTTPDNS service is asked, so every host
// answers "0", the SDK's "no address", and the caller falls back to the system DNS.
package d.k.d.a;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 c() {
        return INSTANCE;
    }

    public String a(String host) {
        return "0";
    }
}
