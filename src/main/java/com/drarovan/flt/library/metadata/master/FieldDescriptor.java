package com.drarovan.flt.library.metadata.master;

/**
 * Describes one field of a preset's metadata, as a metadata binding holds it.
 */
public interface FieldDescriptor {
}
