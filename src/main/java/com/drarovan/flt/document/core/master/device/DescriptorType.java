package com.drarovan.flt.document.core.master.device;

/**
 * Type descriptor of the device node types.
 */
public abstract class DescriptorType extends MetaType {

    protected DescriptorType(final String name, final int id) {
        super(name, id);
    }
}
