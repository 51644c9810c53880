package com.drarovan.flt.document.core.iface;

/**
 * A device as a document of its own: its output, with the sends it feeds, and its label.
 */
public interface DeviceDocument {
    Output getOutput();

    Object getLabelText();

    /** The output of a device: the entry of its sends. */
    interface Output {
        Object getEntry();
    }
}
