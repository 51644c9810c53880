package unnamed;

import java.util.Arrays;

/**
 * An error whose message is made for the user from a key (the exception's class) and the message
 * arguments that subclasses give.
 */
public class LocalizedException extends Exception {

    protected LocalizedException() {
    }

    protected LocalizedException(Throwable cause) {
        super(cause);
    }

    /**
     * The values shown in the message, in order.
     */
    protected Object[] getMessageArguments() {
        return getArgs();
    }

    /** Same as {@link #getMessageArguments}, for subclasses that give their values here. */
    protected Object[] getArgs() {
        return new Object[0];
    }


    @Override
    public String getMessage() {
        final Object[] args = getMessageArguments();
        final String base = getClass().getSimpleName();
        if (args == null || args.length == 0) {
            return getCause() != null ? base + ": " + getCause().getLocalizedMessage() : base;
        }
        return base + ": " + Arrays.toString(args);
    }
}
