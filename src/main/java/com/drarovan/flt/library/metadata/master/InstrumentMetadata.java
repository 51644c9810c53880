package com.drarovan.flt.library.metadata.master;

/**
 * The metadata of an instrument preset: the size of its preview.
 */
public interface InstrumentMetadata extends ContentMetadata {
    int getWidth();

    int getHeight();
}
