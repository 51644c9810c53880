package unnamed;

import java.io.IOException;

/**
 * Bytes that could not be read back into data.
 */
public class DeserializationException extends Exception {

    public DeserializationException(IOException cause) {
        super(cause);
    }
}
