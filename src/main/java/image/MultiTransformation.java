/*
 * Chains transformations into one, applying them in argument order so that each receives the
 * previous one's output. Equality, hashing and the disk cache key all come from the ordered list,
 * so the same transformations in another order count as a different chain. The list wraps the
 * constructor's array, which must hold at least one element.
 */
package image;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation implements Transformation {
    public final List transformations;

    public MultiTransformation(Transformation... transformationArr) {
        if (transformationArr.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformationArr);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MultiTransformation) {
            return this.transformations.equals(((MultiTransformation) obj).transformations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }

    @Override // image.Key
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Each transformation writes its own key into the digest in list order.
        Iterator it = this.transformations.iterator();
        while (it.hasNext()) {
            ((Transformation) it.next()).updateDiskCacheKey(messageDigest);
        }
    }

    @Override // image.Transformation
    public final Resource transform(com.bumptech.glide.GlideContext context, Resource resource, int width, int height) {
        Iterator it = this.transformations.iterator();
        Resource current = resource;
        while (it.hasNext()) {
            Resource transformed = ((Transformation) it.next()).transform(context, current, width, height);
            // Intermediate results that are neither the input nor the next result are recycled.
            if (current != null && !current.equals(resource) && !current.equals(transformed)) {
                current.recycle();
            }
            // For example, with A then B: A's output goes to B, and once B returns a different
            // resource, A's output is recycled. The original input is never recycled, and an
            // output equal to its input is kept.
            current = transformed;
        }
        return current;
    }
}
