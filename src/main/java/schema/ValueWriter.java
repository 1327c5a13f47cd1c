/*
 * Chainable writer for names and boolean flags; each call may throw IOException.
 */
package schema;

import java.io.IOException;

public interface ValueWriter {
  ValueWriter writeName(String value) throws IOException;

  ValueWriter writeFlag(boolean value) throws IOException;
}
