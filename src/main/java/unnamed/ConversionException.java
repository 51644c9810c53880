/*
 * A checked failure during conversion; it subclasses IOException, so code that catches IOException
 * also catches it.
 */
package unnamed;

import java.io.IOException;

public class ConversionException
        extends IOException {
    public ConversionException() {
    }

    public ConversionException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConversionException(String message) {
        super(message);
    }

    public ConversionException(Throwable cause) {
        super(cause);
    }
}
