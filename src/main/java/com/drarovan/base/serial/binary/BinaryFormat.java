/*
 * Provides one shared instance whose readers and writers use no token dictionary, so every class
 * name and key is written and read in full each time; the protected constructor lets a subclass
 * extend it.
 */
package com.drarovan.base.serial.binary;

import com.drarovan.base.serial.Document2;
import com.drarovan.base.serial.DocumentConverter;
import com.drarovan.base.serial.DocumentWriter;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The plain binary document format, with every class name and key written in full.
 */
public class BinaryFormat extends DocumentConverter {
    private static final BinaryFormat instance = new BinaryFormat();

    public static BinaryFormat getInstance() {
        return instance;
    }

    protected BinaryFormat() {
    }

    @Override
    public Document2 read(final InputStream stream) {
        return new BinaryDocument(stream, false);
    }

    @Override
    public DocumentWriter createWriter(final OutputStream stream) {
        return new BinaryWriter(stream, false);
    }
}
