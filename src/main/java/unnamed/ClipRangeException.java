/*
 * An unchecked exception with the four usual constructor forms: none, message, cause, or message
 * plus cause.
 */
package unnamed;

public class ClipRangeException extends RuntimeException {
    
    public ClipRangeException() {
    }
    
    public ClipRangeException(final String message, final Throwable t) {
        super(message, t);
    }
    
    public ClipRangeException(final String s) {
        super(s);
    }
    
    public ClipRangeException(final Throwable t) {
        super(t);
    }
}
