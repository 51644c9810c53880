/*
 * Marks audio file tags as coming from a FLAC file, with nothing added to the fields or behaviour
 * it inherits.
 */
package com.drarovan.flt.library.metadata.master;
import com.drarovan.flt.document.file.LocalFileLocation;

/**
 * Metadata of a FLAC audio file.
 */
public class FlacMetadata extends AudioFileTags {

    protected FlacMetadata(LocalFileLocation location, String artist, String album, String title, int year, int track,
        double bitsPerSecond, int channels, int sampleRate, double duration) {
        super(location, artist, album, title, year, track, bitsPerSecond, channels, sampleRate, duration);
    }

    public static FlacMetadata create(LocalFileLocation location, String artist, String album, String title, int year,
        int track, double bitsPerSecond, int channels, int sampleRate, double duration) {
        // Passes every argument through unchanged. The constructor is protected, so code outside
        // the package that is not a subclass must use this.
        return new FlacMetadata(location, artist, album, title, year, track, bitsPerSecond, channels, sampleRate, duration);
    }
}
