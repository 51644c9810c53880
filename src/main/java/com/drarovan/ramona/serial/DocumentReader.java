package com.drarovan.ramona.serial;

import unnamed.DocumentRewriter;

/**
 * The reading of one object from a document, handed to the object while it reads itself: the
 * part of the document that holds the object.
 */
public class DocumentReader implements SerialReader, ValueReader, DocumentStream, Deserializer, SerializationContext, SerialInput {
    private DocumentRewriter object;

    public DocumentReader(final DocumentRewriter object) {
        this.object = object;
    }

    @Override
    public DocumentRewriter getObject() {
        return this.object;
    }

    /**
     * Moves on to the next object to read.
     */
    public void setObject(final DocumentRewriter object) {
        this.object = object;
    }
}
