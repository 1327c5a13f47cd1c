// Stands in for Glide's Option empty cache-key updater, Option.EMPTY_UPDATER: an option with this
// updater adds nothing to the disk cache key.
package glide;

import java.security.MessageDigest;

public final class EmptyCacheKeyUpdater implements image.CacheKeyUpdater {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }
}
