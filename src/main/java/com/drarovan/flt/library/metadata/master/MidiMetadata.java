package com.drarovan.flt.library.metadata.master;

/**
 * The metadata of a MIDI file: its notes for the preview, the preview size, flags and duration.
 */
public interface MidiMetadata extends ContentMetadata {
    java.util.List getNotes();

    int getWidth();

    int getHeight();

    unnamed.IntegerValue getFlags();

    double getDuration();
}
