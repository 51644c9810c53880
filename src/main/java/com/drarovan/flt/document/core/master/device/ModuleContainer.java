package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BaseHandle;

/**
 * A handle that holds module bindings, each drawn behind it in the device graph.
 */
public abstract class ModuleContainer extends BaseHandle {
    private final List<ModuleBinding> bindings = new ArrayList<>();

    protected ModuleContainer() {
    }

    public void addBinding(final ModuleBinding binding) {
        bindings.add(binding);
    }

    public List getBindings() {
        return Collections.unmodifiableList(bindings);
    }
}
