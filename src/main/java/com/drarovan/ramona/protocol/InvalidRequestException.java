/*
 * Exception whose single message argument is the given text, with the cause's localized message
 * appended after ": " when a cause is present.
 */
package com.drarovan.ramona.protocol;

public class InvalidRequestException extends ProtocolException {

    private final String message;

    public InvalidRequestException(String message, Throwable cause) {
        super(cause, true);
        this.message = message;
    }

    public InvalidRequestException(String message) {
        this(message, null);
    }

    @Override
    protected Object[] getMessageArgs() {
        // For example, message "bad id" with a cause whose localized message is "not a number"
        // gives "bad id: not a number".
        return new String[]{
                getCause() != null ? message + ": " + getCause().getLocalizedMessage() : message
        };
    }
}
