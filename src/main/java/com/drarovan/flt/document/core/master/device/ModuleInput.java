package com.drarovan.flt.document.core.master.device;

import unnamed.PortBase;

/**
 * An input of a grid module, found by the key it is declared under.
 */
public abstract class ModuleInput extends PortBase implements SourceLink {
    private final String key;

    protected ModuleInput(final String key) {
        super(key, 0);
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

    /** The nearest ancestor of the given class, starting with the input itself. */
    public Object findParent(final Class type) {
        return type.isInstance(this) ? this : findAncestor(type);
    }
}
