/*
 * Supplies JSON readers and writers for the serial layer. createReader wraps a Reader in a
 * JsonSerialDocument, and createWriter wraps a Writer in a JsonSerialDocumentWriter with buffering
 * enabled and this instance's strict and pretty-print flags. getStrictFormat returns one shared
 * instance built with UTF8 encoding and both flags set.
 */
package com.drarovan.base.serial.json;

import com.drarovan.base.io.BufferConfig;
import com.drarovan.base.serial.Document2;
import com.drarovan.base.serial.DocumentWriter;
import com.drarovan.base.serial.SerialFormat;

import java.io.Reader;
import java.io.Writer;

public class JsonSerialFormat extends SerialFormat {

    private final static JsonSerialFormat strictFormat = new JsonSerialFormat("UTF8", true, true);
    private final static JsonSerialFormat lenientFormat = new JsonSerialFormat("UTF8", true, false);

    public static JsonSerialFormat getStrictFormat() {
        return strictFormat;
    }

    private final boolean strictMode;
    private final boolean prettyPrint;

    /**
     * Both flags are final, so every writer made by one instance uses the same settings.
     */
    public JsonSerialFormat(String encoding, boolean strictMode, boolean prettyPrint) {
        super(encoding);
        this.strictMode = strictMode;
        this.prettyPrint = prettyPrint;
    }

    @Override
    public Document2 createReader(Reader reader) {
        return new JsonSerialDocument(reader);
    }

    @Override
    public DocumentWriter createWriter(Writer writer) {
        // Each call builds a new writer, so no writer state is shared between calls.
        final JsonSerialDocumentWriter documentWriter = new JsonSerialDocumentWriter(writer, BufferConfig.ENABLED, strictMode, prettyPrint);
        return documentWriter;
    }
}
