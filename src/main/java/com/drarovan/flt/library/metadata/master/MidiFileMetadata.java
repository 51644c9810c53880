package com.drarovan.flt.library.metadata.master;
/**
 * Metadata of a MIDI file: how long its content plays.
 */
public interface MidiFileMetadata extends FileMetadata {

    /** The duration of the file's content in beats. */
    double getDuration();
}
