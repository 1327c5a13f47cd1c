/*
 * Describes one named setting with a default value and an updater that controls how it enters a
 * cache key. Only the key decides identity, so options with the same key are equal and hash alike
 * even if their defaults or updaters differ. Options fills keyBytes on first use and reuses it
 * afterwards.
 */
package image;

import android.text.TextUtils;

import glide.EmptyCacheKeyUpdater;

import text.TextUtil;

public final class Option {
    public static final EmptyCacheKeyUpdater DEFAULT_UPDATER = new EmptyCacheKeyUpdater();
    public volatile byte[] keyBytes;
    public final String key;
    public final Object value;
    public final CacheKeyUpdater updater;

    public Option(String key, Object value, CacheKeyUpdater cacheKeyUpdater) {
        // TextUtils.isEmpty rejects both null and "".
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = cacheKeyUpdater;
    }

    /**
     * The value comes first and the key second, and the option gets the shared DEFAULT_UPDATER.
     */
    public static Option of(Object value, String key) {
        return new Option(key, value, DEFAULT_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return TextUtil.concat(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
