/*
 * Checked failure raised when an input class has no matching handler, as TypeMatcher does for
 * unsupported types.
 */
package unnamed;

public class UnsupportedInputException extends ExtractorException {
    public UnsupportedInputException(String message) {
        super(message);
    }
}
