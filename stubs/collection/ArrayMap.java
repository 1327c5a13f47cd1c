// Stands in for androidx.collection's ArrayMap, whose storage (SimpleArrayMap's) the merged
// MapCollections reads; that storage is package-private in androidx.collection.
package collection;

/**
 * AndroidX's ArrayMap also implements java.util.Map; this one adds nothing.
 */
public class ArrayMap extends SimpleArrayMap {
}
