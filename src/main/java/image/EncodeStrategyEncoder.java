/*
 * A file encoder that also reports which encode strategy applies for the given options.
 */
package image;

public interface EncodeStrategyEncoder extends FileEncoder {
    int getEncodeStrategy(Options options);
}
