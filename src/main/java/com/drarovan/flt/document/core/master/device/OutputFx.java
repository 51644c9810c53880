package com.drarovan.flt.document.core.master.device;

import unnamed.DocumentContext;

/**
 * The effect chain that all outputs of a plug-in device go through.
 */
public class OutputFx {
    private String id;
    private Object source;

    protected OutputFx() {
    }

    public static OutputFx create() {
        return new OutputFx();
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void read(final Object document, final DocumentContext context) {
        source = document;
    }

    public void write(final Object document, final DocumentContext context) {
        source = document;
    }

    /** Empties the chain, as for a device whose document stores none. */
    public void reset() {
        source = null;
    }

    /** The document the chain was read from or written to last, or null. */
    public Object getSource() {
        return source;
    }
}
