package com.drarovan.flt.sample_analysis;

import java.io.File;

/**
 * A sample analysis, as the timeline code reads it.
 */
public interface SampleAnalysis {

    /**
     * The pitch (a MIDI key, with a fraction) that the region from start to end (in sample frames)
     * of the file's audio, read from the offset, is heard at; -1 when no pitch is found.
     */
    double detectRootPitch(File file, long offset, double start, double end);

    /** The position (in sample frames) of the file's audio, read from the offset, that a position snaps to. */
    double mapPosition(File file, long offset, double position);
}
