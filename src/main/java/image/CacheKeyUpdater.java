/*
 * Lets each option choose how its key bytes and value enter a cache-key digest.
 */
package image;

import java.security.MessageDigest;

public interface CacheKeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
