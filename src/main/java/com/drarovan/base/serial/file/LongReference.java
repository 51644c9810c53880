/*
 * Conversion step bound to a revision number whose convert leaves the document unchanged.
 */
package com.drarovan.base.serial.file;

import unnamed.DocumentRewriter;

public class LongReference extends ConversionStep {
    public LongReference(long revisionNumber) {
        super(revisionNumber);
    }
    @Override
    public void convert(DocumentRewriter document) { }


}
