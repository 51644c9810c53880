/*
 * Conversion error for a to-many relationship whose element count differs from the expected count;
 * the element and both counts become the message arguments.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.KeyToken;

import unnamed.SerialFileAssertions;

public class IncorrectElementCountInToManyRelationshipException extends DocumentConversionException{
    private final KeyToken element;
    private final int count;
    private final int expectedCount;

    public IncorrectElementCountInToManyRelationshipException(final KeyToken element,final int count,final int expectedCount)
    {
        // A non-null element is required, since the message later calls element.toString().
        assert SerialFileAssertions.checkSerialFileSecondary(element != null);

        this.element = element;
        this.count = count;
        this.expectedCount = expectedCount;
    }

    @Override
    protected Object[] getMessageArguments() {
        // Both counts are boxed to Integer, so this builds an Object array rather than the String
        // array used by the sibling exceptions.
        return new Object[]{element.toString(),count,expectedCount};
    }

}
