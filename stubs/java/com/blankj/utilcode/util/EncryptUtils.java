// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.EncryptUtils): MD5 / SHA-1 as upper-case hex.
package com.blankj.utilcode.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EncryptUtils {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private EncryptUtils() {
    }

    /** 空串或 null 返回 "" */
    public static String encryptMD5ToString(String data) {
        return hash(data, "MD5");
    }

    public static String encryptSHA1ToString(String data) {
        return hash(data, "SHA-1");
    }

    private static String hash(String data, String algorithm) {
        if (data == null || data.isEmpty()) {
            return "";
        }
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(data.getBytes(StandardCharsets.UTF_8));
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                out[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0F];
                out[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0F];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
