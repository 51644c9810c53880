package com.drarovan.flt.library.metadata.master;

/**
 * The metadata of a project file found in a library location.
 */
public interface ProjectMetadata extends ContentMetadata {
}
