package com.gartanix.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES decryption of the device account's password that the backend sends encrypted.
 * Format: DES/ECB/PKCS5Padding with the 8-byte key below (its ASCII bytes), the cipher text sent as
 * standard Base64 (RFC 4648 alphabet with padding), the plain text UTF-8. The backend encrypts
 * with the same key and format.
 */
public class DesUtils {
    /**
     * The shared DES key: exactly 8 ASCII characters, used as the 8 key bytes. DES ignores the
     * lowest bit of each byte (parity).
     */
    private static final String DES_KEY = "GtnxVdp8";
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    private DesUtils() {
    }

    /**
     * Decrypts a Base64 DES cipher text to its UTF-8 plain text.
     * An input that is not valid Base64 or does not decrypt with the key (wrong length, bad
     * padding) throws IllegalArgumentException.
     *
     * @param cipherText Base64 of the DES cipher text
     * @return the plain text
     */
    public static String decrypt(String cipherText) {
        try {
            // android.util.Base64 rather than java.util.Base64, which needs API 26 (minSdk is 24).
            // DEFAULT decodes the standard alphabet and skips line breaks.
            byte[] encrypted = Base64.decode(cipherText, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, getKey());
            byte[] plain = cipher.doFinal(encrypted);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static SecretKey getKey() throws GeneralSecurityException {
        DESKeySpec keySpec = new DESKeySpec(DES_KEY.getBytes(StandardCharsets.US_ASCII));
        return SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
    }
}
