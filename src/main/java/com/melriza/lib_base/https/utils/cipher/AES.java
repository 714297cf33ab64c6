/*
 * Encrypts strings to Base64 text and decrypts Base64 text back to strings, with a key built per
 * instance from the fixed KEY constant. Plaintext is encoded as UTF-8. Encryption errors are
 * thrown as IllegalStateException, while decryption errors come back as an empty string.
 */
package com.melriza.lib_base.https.utils.cipher;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding，128 位密钥，Base64 不换行
 */
public class AES {

    private static final String KEY = "Ym7fUnd2Gw9kQ4xz";
    /**
     * KEY's 16 ASCII characters give 16 key bytes, i.e. AES-128; a length other than 16, 24 or 32
     * bytes would make cipher.init throw.
     */
    private final SecretKeySpec key = new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES");

    public AES() {
    }

    public String encrypt(String str) {
        try {
            // A new Cipher is made on each call, so calls on one instance share no cipher state.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // Null is encrypted as if it were an empty string.
            byte[] bytes = cipher.doFinal((str == null ? "" : str).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(bytes);
        } catch (Exception e) {
            // Any provider or key failure becomes an unchecked exception for the caller.
            throw new IllegalStateException(e);
        }
    }

    public String decrypt(String str) {
        // Null or empty input returns an empty string without touching the cipher.
        if (str == null || str.isEmpty()) return "";
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // trim removes surrounding whitespace such as a trailing newline, which the basic
            // Base64 decoder would otherwise reject.
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, bad padding or a wrong key all return an empty string, which callers
            // cannot tell apart from an encrypted empty plaintext.
            return "";
        }
    }
}
