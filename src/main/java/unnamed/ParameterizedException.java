package unnamed;

/**
 * An error whose message is made of values the subclass hands to
 * {@link #getMessageArguments()}, named after the error's class.
 */
public abstract class ParameterizedException extends Exception {

    protected ParameterizedException() {
    }

    /** The values that describe this error, in the order its message names them. */
    protected Object[] getMessageArguments() {
        return new Object[0];
    }

    @Override
    public String getMessage() {
        final StringBuilder text = new StringBuilder(getClass().getSimpleName());
        final Object[] arguments = getMessageArguments();
        for (int i = 0; i < arguments.length; i++) {
            text.append(i == 0 ? ": " : ", ").append(arguments[i]);
        }
        return text.toString();
    }
}
