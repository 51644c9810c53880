/*
 * Serialization error that keeps an actual and an expected int value and passes them to the
 * message in that order.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.SerializationException;

public class IncorrectMaginNumberException extends SerializationException {
    private final int actualNumber;
    private final int expectedNumber;

    public IncorrectMaginNumberException(int actualNumber, int expectedNumber) {
        this.actualNumber = actualNumber;
        this.expectedNumber = expectedNumber;
    }

    @Override
    protected Object[] getMessageArguments() {
        // Actual number comes first, expected second; both are boxed to Integer.
        return new Object[]{actualNumber,expectedNumber};
    }
}
