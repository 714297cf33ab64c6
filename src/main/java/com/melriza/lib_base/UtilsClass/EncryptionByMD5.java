/*
 * Hashes bytes with MD5 and returns the digest as hex text.
 */
package com.melriza.lib_base.UtilsClass;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptionByMD5 {

    /** MD5 摘要，32 位小写十六进制 */
    public static String getMD5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            // Masking to 0..255 prints every byte as exactly two digits, for example -1 as "ff",
            // giving 32 characters in all.
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on every Java platform, so this is not expected in
            // practice.
            throw new IllegalStateException(e);
        }
    }
}
