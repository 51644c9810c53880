package unnamed;

import java.io.IOException;

/**
 * The fields of a record could not be read in the expected format.
 */
public class RecordFormatException extends IOException {

    public RecordFormatException(String message) {
        super(message);
    }

    public RecordFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
