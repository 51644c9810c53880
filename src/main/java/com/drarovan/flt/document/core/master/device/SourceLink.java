package com.drarovan.flt.document.core.master.device;

import unnamed.Connectable;

/**
 * The end of a link between module ports: the key of the port and the output that feeds it.
 */
public interface SourceLink {
    String getKey();

    /** The output that feeds this end, or null. */
    OutputPort getSource();

    /** Feeds this end from the given output; null disconnects it. */
    void connect(Connectable source);
}
