/*
 * The two color spaces a caller can select: sRGB and Display P3.
 */
package image;

public enum ColorSpace {
    SRGB,
    DISPLAY_P3
}
