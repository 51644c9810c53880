package com.drarovan.ramona.core;

/**
 * A part of a document's model that is made for one document and keeps it.
 */
public class DocumentComponent {
    private final Object document;

    public DocumentComponent() {
        this(null);
    }

    public DocumentComponent(final Object document) {
        this.document = document;
    }

    /** The document the component was made for, or null. */
    public Object getDocument() {
        return document;
    }
}
