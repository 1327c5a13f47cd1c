/*
 * Maps options to chosen values and serves as a cache key. get falls back to the option's own
 * default when nothing is stored. Equality, hashing and digest updates all come from the map.
 */
package image;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

    /** Returns the stored value for the option, or its default when none is set. */
    public final Object get(Option option) {
        // containsKey is checked first so that a value explicitly stored as null is returned as
        // null instead of the default.
        return values.containsKey(option) ? values.getOrDefault(option, null) : option.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + "}";
    }

    @Override // image.Key
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            SimpleArrayMap simpleArrayMap = this.values;
            if (i >= simpleArrayMap.size()) {
                return;
            }
            Option option = (Option) simpleArrayMap.keyAt(i);
            Object valueAt = this.values.valueAt(i);
            CacheKeyUpdater cacheKeyUpdater = option.updater;
            // The key is encoded with Key.CHARSET only when no bytes are cached, and later digests
            // reuse the stored array.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            // The option's updater decides how the key bytes and stored value enter the digest.
            // Entries are visited in map index order.
            cacheKeyUpdater.update(option.keyBytes, valueAt, messageDigest);
            i++;
        }
    }
}
