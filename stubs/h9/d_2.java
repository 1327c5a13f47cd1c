// Stands in for Glide's Option empty cache-key updater (obfuscated h9.d_2): an option with this
// updater adds nothing to the disk cache key.
package h9;

import java.security.MessageDigest;

public final class d_2 implements image.CacheKeyUpdater {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }
}
