// Stands in for Glide's Resource under its R8 name (e() = recycle()); hands on to the real resource.
package text;

import com.bumptech.glide.load.engine.Resource;

public final class e0_2 {
    public Resource resource;

    /** recycle(). */
    public void e() {
        resource.recycle();
    }
}
