// Stands in for Glide's Resource under its R8 name (e() = recycle()); hands on to the real resource.
package text;

import com.bumptech.glide.load.engine.Resource;

public final class e0_2 {
    public final Resource resource;

    public e0_2(Resource resource) {
        this.resource = resource;
    }

    /** recycle(). */
    public void e() {
        resource.recycle();
    }
}
