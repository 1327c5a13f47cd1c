package image;

import java.io.IOException;

public interface StreamParser {
    /**
     * Runs the callback on a stream this parser opens and returns the callback's int result.
     */
    int parse(ProcessCallback processCallback) throws IOException;
}
