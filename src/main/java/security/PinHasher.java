/*
 * Maps a PIN to a fixed-length 64-character string, and equal PINs always give equal strings.
 */
package security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hashes a PIN for storage: SHA-256 of its UTF-8 bytes, as lower-case hex. */
public final class PinHasher {
    public static String hash(String pin) {
        try {
            // pin must not be null.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // A negative byte such as -1 prints as ff, so each of the 32 bytes gives exactly
                // two digits.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is required on every Java platform, so this branch is not expected.
            throw new IllegalStateException(e);
        }
    }
}
