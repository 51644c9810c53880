package com.drarovan.flt.document.core.master.device;

import unnamed.BaseHandle;
import unnamed.BaseObject;

/**
 * A handle of a module in a device graph: the binding that draws it, and the node its output
 * leaves from.
 */
public abstract class ModuleHandle extends BaseHandle {
    private ModuleBinding binding;

    protected ModuleHandle() {
    }

    public ModuleBinding getBinding() {
        return binding;
    }

    public void setBinding(final ModuleBinding binding) {
        this.binding = binding;
    }

    public abstract BaseObject getEnd();
}
