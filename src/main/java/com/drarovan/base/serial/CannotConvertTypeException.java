package com.drarovan.base.serial;

/**
 * Raised when a stored value cannot be converted to the type a reader asks for.
 */
public class CannotConvertTypeException extends SerializationException {
    private final Object value;
    private final String targetType;

    public CannotConvertTypeException(final Object value, final String targetType) {
        this.value = value;
        this.targetType = targetType;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { value, targetType };
    }
}
