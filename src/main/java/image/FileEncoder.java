/*
 * Writes data to a file using the given options and returns whether it succeeded.
 */
package image;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object data, File file, Options options);
}
