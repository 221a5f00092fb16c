/*
 * AES-CBC with PKCS7 padding through the "BC" provider, in two layers. decryptAes and encryptAes
 * take Base64 text for the key, the IV and, when encrypting, the input, then decode it to bytes
 * and run the cipher. decryptEncodedAes and encryptEncodedAes take raw strings, Base64-encode
 * them, register the provider and then delegate. The encode and decode cancel out, so the cipher
 * sees the strings' default-charset bytes. Only the outer pair registers the provider, so it must
 * be registered before the inner methods are called directly.
 */
package app.network.secure;

import java.security.AlgorithmParameters;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    /**
     * key 和 iv 先base64一次 再解密.
     *
     * @param data AES加密后的字符串 base64编码格式
     * @param key  原始 AES key
     * @param iv   原始 AES IV
     * @return 明文
     */
    public static String decryptEncodedAes(String data, String key, String iv) throws Exception {
        // Encoding the raw key and IV here only for decryptAes to decode them again hands the
        // cipher exactly key.getBytes() and iv.getBytes(); AES needs those to be 16, 24 or 32
        // bytes for the key and 16 for the IV.
        Base64Codec.Encoder encoder = Base64Codec.getEncoder();
        String encodeKey = encoder.encodeToString(key.getBytes());
        String encodeIv = encoder.encodeToString(iv.getBytes());

        // Security.addProvider returns -1 without adding a second copy when a provider of that
        // name is already installed, so calling it on every use keeps one instance.
        Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
        return decryptAes(data, encodeKey, encodeIv);
    }

    /**
     * 解密AES加密过的字符串
     *
     * @param aesEncrypted AES加密后的字符串 base64编码格式
     * @param aesKey       AES key base64编码格式
     * @param aesIV        AES IV base64编码格式
     * @return 明文
     */
    public static String decryptAes(String aesEncrypted, String aesKey, String aesIV) throws Exception {
        Base64Codec.Decoder decoder = Base64Codec.getDecoder();
        byte[] byteMi = decoder.decode(aesEncrypted);
        byte[] byteKey = decoder.decode(aesKey);
        byte[] byteIV = decoder.decode(aesIV);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding", "BC");
        SecretKeySpec secretKeySpec = new SecretKeySpec(byteKey, "AES");
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("AES");
        parameters.init(new IvParameterSpec(byteIV));
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, parameters);
        // doFinal also checks and strips the PKCS7 padding, so a wrong key or IV usually surfaces
        // as a BadPaddingException rather than as garbled text.
        byte[] byteMing = cipher.doFinal(byteMi);

        // Text is built with the platform default charset, matching the getBytes() used when
        // encrypting.
        return new String(byteMing);
    }

    /**
     * 加密字符串
     *
     * @param strMing 要加密的字符串 base64编码格式
     * @param key     AES Key base64编码格式
     * @param iv      AES IV base64编码格式
     * @return 密文 base64编码格式
     */
    public static String encryptAes(String strMing, String key, String iv) throws Exception {
        Base64Codec.Decoder decoder = Base64Codec.getDecoder();
        byte[] byteMing = decoder.decode(strMing);
        byte[] byteKey = decoder.decode(key);
        byte[] byteIV = decoder.decode(iv);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding", "BC");
        SecretKeySpec secretKeySpec = new SecretKeySpec(byteKey, "AES");
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("AES");
        parameters.init(new IvParameterSpec(byteIV));
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, parameters);
        // PKCS7 pads to whole 16-byte blocks: a 5-byte input yields 16 bytes of ciphertext, while
        // a 16-byte input yields 32 because a full padding block is added.
        byte[] byteMi = cipher.doFinal(byteMing);
        return Base64Codec.getEncoder().encodeToString(byteMi);
    }

    /**
     * 先Base64编码 再加密.
     */
    public static String encryptEncodedAes(String data, String key, String iv) throws Exception {
        Base64Codec.Encoder encoder = Base64Codec.getEncoder();
        String encodeData = encoder.encodeToString(data.getBytes());
        String encodeKey = encoder.encodeToString(key.getBytes());
        String encodeIv = encoder.encodeToString(iv.getBytes());

        Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
        return encryptAes(encodeData, encodeKey, encodeIv);
    }
}
