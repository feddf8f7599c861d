/*
 * Returns the MD5 of the string's UTF-8 bytes as 32 lowercase hex digits, two per byte; %02x keeps
 * leading zeros, so 0x0a prints as 0a. Any exception, such as the one from a null input, yields
 * null.
 */
package com.polestar.core.base.utils.device;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5Utils {

    public static String MD5Encode(String origin) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(origin.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
