package image;

import com.bumptech.glide.load.Key;

import text.e0_2;

/**
 * Extends Key, so every transformation also feeds the disk cache key.
 */
public interface Transformation extends Key {
    e0_2 transform(com.bumptech.glide.GlideContext context, e0_2 resource, int width, int height);
}
