package com.drarovan.flt.document.core.master.device;

import java.util.List;

/**
 * A device file read into memory.
 */
public interface DeviceDocument extends com.drarovan.ramona.core.Context2 {

    Object getOwnerNode();

    /** The devices mapped by the document, as {@link DeviceMapping}s. */
    List getMappings();

    void dispose();
}
