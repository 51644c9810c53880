package com.drarovan.base.serial.file;

import unnamed.DocumentRewriter;

/**
 * One step that brings documents of an older version up to the next one. Steps are ordered by
 * their version, a number that grows with each new step.
 */
public abstract class ConversionStep implements Comparable {
    private final long version;

    protected ConversionStep() {
        this(0L);
    }

    protected ConversionStep(final long version) {
        this.version = version;
    }

    public long getVersion() {
        return this.version;
    }

    public abstract void convert(DocumentRewriter document)
        throws DocumentConversionException;

    /**
     * The step that rewrites a document.
     */
    public ConversionStep getRewriter() {
        return this;
    }

    public void rewrite(final DocumentRewriter document)
        throws DocumentConversionException
    {
        this.convert(document);
    }

    @Override
    public int compareTo(final Object other) {
        return Long.compare(this.version, ((ConversionStep) other).version);
    }
}
