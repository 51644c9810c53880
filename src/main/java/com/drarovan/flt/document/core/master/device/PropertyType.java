package com.drarovan.flt.document.core.master.device;

/**
 * Type descriptor of the device proxy types.
 */
public abstract class PropertyType extends SchemaSource {

    protected PropertyType(final String name, final int id) {
        super(name, id);
    }
}
