// Stands in for Glide's Resource as the merged transcoder sees it: a value and its release.
package text;

public interface Resource {
    Object get();

    void recycle();
}
