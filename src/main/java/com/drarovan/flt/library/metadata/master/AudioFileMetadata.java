package com.drarovan.flt.library.metadata.master;

/**
 * The metadata of an audio file: its duration in seconds.
 */
public interface AudioFileMetadata extends ContentMetadata {
    double getDuration();
}
