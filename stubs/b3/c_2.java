// Stands in for Glide's CachedHashCodeArrayMap (obfuscated b3.c_2) over the ArrayMap stand-in p.a_2.
package b3;

public final class c_2 extends p.a_2 {
}
