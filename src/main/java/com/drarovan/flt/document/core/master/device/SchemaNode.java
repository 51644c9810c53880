package com.drarovan.flt.document.core.master.device;

/**
 * A node of a device's schema. It adds no members of its own.
 */
public interface SchemaNode {
}
