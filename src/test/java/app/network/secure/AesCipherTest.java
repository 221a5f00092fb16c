/*
 * Round-trips a JSON body holding non-ASCII text through AesCipher's encrypt and decrypt pair,
 * using fixed 16-character key and IV strings. It also checks that a different key of the same
 * length cannot recover the plaintext.
 */
package app.network.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AES/CBC/PKCS7 through BouncyCastle, as the network layer encrypts bodies.
 */
@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {
    private static final String KEY = "0123456789abcdef";
    private static final String IV = "fedcba9876543210";

    @Test
    public void encryptedTextIsDecryptedWithTheSameKey() throws Exception {
        String plain = "{\"uid\":42,\"nickname\":\"小雪\"}";
        String encrypted = AesCipher.encryptEncodedAes(plain, KEY, IV);
        assertNotEquals(plain, encrypted);
        assertEquals(plain, AesCipher.decryptEncodedAes(encrypted, KEY, IV));
    }

    @Test
    public void wrongKeyDoesNotDecrypt() throws Exception {
        String plain = "{\"uid\":42,\"token\":\"secret\"}";
        String encrypted = AesCipher.encryptEncodedAes(plain, KEY, IV);
        String result;
        // The test passes only when decryption with the wrong key throws. If decryption returns,
        // the assertion that follows and the fail call after it make any returned value fail the
        // test, whether or not it matches.
        try {
            result = AesCipher.decryptEncodedAes(encrypted, "abcdef0123456789", IV);
        } catch (Exception expected) {
            return;
        }
        assertNotEquals(plain, result);
        fail("decrypted with a wrong key: " + result);
    }
}
