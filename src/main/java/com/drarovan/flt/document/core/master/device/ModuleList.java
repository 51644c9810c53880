/*
 * Holds module handles in the order added; ModuleBinding.visit walks them by index, chaining each
 * module's end into the next, so this order is signal order.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.List;

/**
 * The modules of a binding, in signal order.
 */
public class ModuleList {
    private final List<ModuleHandle> modules = new ArrayList<>();

    public void add(final ModuleHandle module) {
        modules.add(module);
    }

    public int size() {
        return modules.size();
    }

    public ModuleHandle get(final int index) {
        return modules.get(index);
    }
}
