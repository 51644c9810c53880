/*
 * Exception that holds one offending value string and passes it as its only message argument.
 */
package com.drarovan.ramona.protocol;

public class InvalidProtocolValueException extends ProtocolException {

    private final String value;

    public InvalidProtocolValueException(String value) {
        this.value = value;
    }

    @Override
    protected Object[] getMessageArgs() {
        return new Object[]{value};
    }
}
