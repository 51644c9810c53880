package com.drarovan.flt.library.metadata.master;

/**
 * The metadata of a controller script found in a library location.
 */
public interface ScriptMetadata extends ContentMetadata {
}
