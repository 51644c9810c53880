package unnamed;

/**
 * Turns errors into text for the user.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    /** The error's message, or its kind when it has none. */
    public static String describe(Exception error) {
        final String message = error.getLocalizedMessage();
        return message != null && !message.isEmpty() ? message : error.getClass().getSimpleName();
    }
}
