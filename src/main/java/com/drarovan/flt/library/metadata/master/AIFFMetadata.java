/*
 * Marks audio file tags as coming from an AIFF file, with nothing added to the fields or behaviour
 * it inherits.
 */
package com.drarovan.flt.library.metadata.master;
import com.drarovan.flt.document.file.LocalFileLocation;

/**
 * Metadata of an AIFF audio file.
 */
public class AIFFMetadata extends AudioFileTags {

    protected AIFFMetadata(LocalFileLocation location, String artist, String album, String title, int year, int track,
        double bitsPerSecond, int channels, int sampleRate, double duration) {
        super(location, artist, album, title, year, track, bitsPerSecond, channels, sampleRate, duration);
    }

    public static AIFFMetadata create(LocalFileLocation location, String artist, String album, String title, int year,
        int track, double bitsPerSecond, int channels, int sampleRate, double duration) {
        // Passes every argument through unchanged. The constructor is protected, so code outside
        // the package that is not a subclass must use this.
        return new AIFFMetadata(location, artist, album, title, year, track, bitsPerSecond, channels, sampleRate, duration);
    }
}
