package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.iface.NamedValue;
import java.util.Set;
import unnamed.ChainSlot;
import unnamed.DocumentContext;

/**
 * The effect chain that all outputs of a plug-in device go through.
 */
public class OutputFx implements NamedValue {
    private String id;
    private final OutputChain output = OutputChain.create(null);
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

    @Override
    public String getText() {
        return id;
    }

    /** The chain of effects that the outputs go through. */
    public ChainSlot getOutput() {
        return output;
    }

    /** Adds the keys of the files that the plug-in devices in the chain keep their state in. */
    public void collectKeys(final Set keys) {
        ChainList.collectKeys(output, keys);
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
