/*
 * Derives stable file names by hashing a URL's UTF-8 bytes with MD5 and writing the digest as hex.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File names made from URLs.
 */
public final class UrlNames {

    private UrlNames() {
    }

    /**
     * A name that stands for the whole URL: the hex MD5 of its text, the same for the same URL.
     */
    public static String nameOf(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two lowercase hex digits, 32 characters in all. The masks drop
                // Java's sign extension, so the byte 0xA5 (-91) gives a and 5.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
