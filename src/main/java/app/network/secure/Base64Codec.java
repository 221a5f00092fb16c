package app.network.secure;

import java.util.Base64;

/**
 * Standard Base64 (RFC 4648, with padding) for AesCipher's keys, IVs and cipher texts.
 */
public class Base64Codec {

    public static Encoder getEncoder() {
        return new Encoder();
    }

    public static Decoder getDecoder() {
        return new Decoder();
    }

    public static class Encoder {
        public String encodeToString(byte[] src) {
            return Base64.getEncoder().encodeToString(src);
        }
    }

    public static class Decoder {
        public byte[] decode(String src) {
            return Base64.getDecoder().decode(src);
        }
    }
}
