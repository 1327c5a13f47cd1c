/*
 * Preferred bitmap pixel formats for decoding. DEFAULT picks ARGB_8888.
 */
package image;

public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
