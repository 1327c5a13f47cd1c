// Stands in for the options object Glide hands a transcoder (unused by the JPEG transcoder).
package common;

public final class Trace {
}
