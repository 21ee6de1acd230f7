/*
 * Part of the stand-in for the vendor backend ("talkserver", see TalkServer): the DES form in which
 * the backend sends a device account's password. The app decrypts it with
 * com.gartanix.util.DesUtils.decrypt (src/main/java/com/gartanix/util/DesUtils.java):
 * DES/ECB/PKCS5Padding, the 8 ASCII characters of the key as key bytes, the cipher text as standard
 * Base64 with padding, the plain text UTF-8. The key is a constant of DesUtils; it is duplicated
 * here (the stand-in is a program of its own and does not link the app), so a change to one must be
 * made to the other.
 */
package talkserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** Encrypts and decrypts account passwords in the form DesUtils.decrypt reads. */
public final class Des {

    /** The same key as DesUtils.DES_KEY of the app. */
    static final String KEY = "GtnxVdp8";
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    private Des() {
    }

    /** Base64 of the DES cipher text of the UTF-8 bytes of plain. */
    public static String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key());
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("DES not available", e);
        }
    }

    /** The plain text of a Base64 DES cipher text made by encrypt. */
    public static String decrypt(String cipherText) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key());
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("not a password of this key", e);
        }
    }

    private static SecretKey key() throws GeneralSecurityException {
        return SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.US_ASCII)));
    }
}
