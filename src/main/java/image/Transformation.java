/*
 * A cache key that can also turn one resource into another at a given width and height.
 */
package image;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation extends Key {
    Resource transform(com.bumptech.glide.GlideContext context, Resource resource, int width, int height);
}
