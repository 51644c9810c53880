package com.drarovan.base.serial;

/**
 * One property value as it was read from a document: a boxed number or boolean, a String, a UUID,
 * an array, a list, a map, a nested document object or a reference to an earlier one.
 */
public final class Value {
    private final Object data;

    public Value(final Object data) {
        this.data = data;
    }

    /**
     * The value as a plain object. References were resolved against the document while reading.
     */
    public Object read(final Document2 document) {
        return this.data;
    }
}
