package com.drarovan.base.serial.binary;

import com.drarovan.base.serial.Document2;
import com.drarovan.base.serial.DocumentConverter;
import com.drarovan.base.serial.DocumentWriter;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The compact binary document format: each class name and key is written in full once and by
 * its index afterwards.
 */
public class BinarySerializer extends DocumentConverter {
    private static final BinarySerializer instance = new BinarySerializer();

    public static BinarySerializer getInstance() {
        return instance;
    }

    protected BinarySerializer() {
    }

    @Override
    public Document2 read(final InputStream stream) {
        return new BinaryDocument(stream, true);
    }

    @Override
    public DocumentWriter createWriter(final OutputStream stream) {
        return new BinaryWriter(stream, true);
    }
}
