/*
 * Exception for a float outside a lower and upper limit; it keeps the value, both limits and the
 * JSON source.
 */
package com.drarovan.base.serial.json;

import com.drarovan.base.json.scanner.JsonSource;
import com.drarovan.base.serial.SerializationException;

public class ValueOutOfRangeException extends SerializationException {

    private final JsonSource scanner;
    private final float value;
    private final float lowerLimit;
    private final float upperLimit;

    public ValueOutOfRangeException(JsonSource scanner, float value, float lowerLimit, float upperLimit) {
        this.scanner = scanner;
        this.value = value;
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
    }


    @Override
    protected Object[] getMessageArguments() {
        // The source position is read when the message is built rather than when the exception is
        // created, and comes first, before value, lower limit and upper limit.
        return new Object[]{scanner.getPosition().toString(), value, lowerLimit, upperLimit};
    }
}
