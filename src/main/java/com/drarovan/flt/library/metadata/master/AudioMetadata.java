package com.drarovan.flt.library.metadata.master;

/**
 * The metadata of an audio clip file of a library: the size of its preview, its flags and its
 * duration, as the library browser lists it. The tags of plain audio files are AudioFileTags.
 */
public interface AudioMetadata extends ContentMetadata {
    int getWidth();

    int getHeight();

    unnamed.IntegerValue getFlags();

    double getDuration();
}
