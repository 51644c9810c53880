package unnamed;

/**
 * Root of the protocol's checked exceptions. Each subclass gives the arguments of its message;
 * the message is those arguments joined by spaces.
 */
public abstract class ProtocolBaseException extends Exception {

    protected ProtocolBaseException() {
        super();
    }

    protected ProtocolBaseException(Throwable cause, boolean enableSuppression) {
        super(null, cause, enableSuppression, true);
    }

    protected abstract Object[] getMessageArgs();

    @Override
    public String getMessage() {
        final Object[] args = getMessageArgs();
        if (args == null || args.length == 0)
            return getClass().getSimpleName();
        final StringBuilder text = new StringBuilder();
        for (final Object arg : args) {
            if (text.length() > 0)
                text.append(' ');
            text.append(arg);
        }
        return text.toString();
    }
}
