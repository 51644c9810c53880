package com.drarovan.base.serial;

/**
 * Base of the errors met while reading, writing or converting a serialized document. A subclass
 * hands the values of its message to {@link #getMessageArguments()}.
 */
public abstract class SerializationException extends Exception {

    protected SerializationException() {
    }

    protected SerializationException(final String message) {
        super(message);
    }

    /**
     * The values that describe this error, in the order its message names them.
     */
    protected Object[] getMessageArguments() {
        return new Object[0];
    }

    @Override
    public String getMessage() {
        final String message = super.getMessage();
        if (message != null) {
            return message;
        }
        final StringBuilder text = new StringBuilder(getClass().getSimpleName());
        final Object[] arguments = getMessageArguments();
        for (int i = 0; i < arguments.length; i++) {
            text.append(i == 0 ? ": " : ", ").append(arguments[i]);
        }
        return text.toString();
    }
}
