package image;

import text.e0_2;

/**
 * Extends Key, so every transformation also feeds the disk cache key.
 */
public interface Transformation extends Key {
    e0_2 transform(com.bumptech.glide.f_2 context, e0_2 resource, int width, int height);
}
