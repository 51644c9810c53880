package com.drarovan.flt.library.metadata.master;

/**
 * The metadata of an image file found in a library location.
 */
public interface ImageMetadata extends ContentMetadata {
}
