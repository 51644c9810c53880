package com.drarovan.flt.library.metadata.master;

/**
 * What describes a metadata entry's kind: the type of file or plug-in whose metadata the entry
 * holds.
 */
public interface MetadataDescriptor {

    /** Whether the described plug-in is a 64-bit binary. */
    boolean is64Bit();
}
