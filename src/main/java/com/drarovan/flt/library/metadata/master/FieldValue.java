package com.drarovan.flt.library.metadata.master;

/**
 * The value that a field of a preset's metadata is written to.
 */
public interface FieldValue {
}
