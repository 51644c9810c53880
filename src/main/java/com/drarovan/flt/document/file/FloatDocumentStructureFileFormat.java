/*
 * Creates its single instance when the class loads and hands it out through initConverters, which
 * FloatDocumentStructure passes to its base class. The base serial file gets a fixed integer, and
 * the reserved space is zero.
 */
package com.drarovan.flt.document.file;

import com.drarovan.base.serial.file.AbstractSerialFile;

import unnamed.AssertUtil2;

public class FloatDocumentStructureFileFormat extends AbstractSerialFile {
    private static final FloatDocumentStructureFileFormat instance = new FloatDocumentStructureFileFormat();

    public static FloatDocumentStructureFileFormat initConverters() {
        assert AssertUtil2.check(instance != null);

        return instance;
    }

    protected FloatDocumentStructureFileFormat() {
        super(1114920807);
    }

    public void addFloatDocumentStructureFileFormatConverters() {
    }

    @Override
    public int getReservedSpace() {
        return 0;
    }
}
