package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A request to insert modulators that were loaded (from a preset or the clipboard) into a
 * modulator list: the loaded modulators, detached, in their order.
 */
public class ModulatorLoadRequest {
    private final List modulators;

    public ModulatorLoadRequest(final Collection modulators) {
        this.modulators = new ArrayList(modulators);
    }

    public Collection getModulators() {
        return Collections.unmodifiableList(modulators);
    }
}
