/*
 * Describes an Ogg Vorbis file with the same fields as the other AudioFileTags subclasses. The
 * protected constructor forwards the values to the base class, and create exposes that constructor
 * publicly.
 */
package com.drarovan.flt.library.metadata.master;
import com.drarovan.flt.document.file.LocalFileLocation;

/**
 * Metadata of a Ogg Vorbis audio file.
 */
public class OggMetadata extends AudioFileTags {

    protected OggMetadata(LocalFileLocation location, String artist, String album, String title, int year, int track,
        double bitsPerSecond, int channels, int sampleRate, double duration) {
        // Bit rate is a double here, and the sample rate and channel count are ints.
        super(location, artist, album, title, year, track, bitsPerSecond, channels, sampleRate, duration);
    }

    /**
     * Returns a new instance on each call and keeps nothing cached.
     */
    public static OggMetadata create(LocalFileLocation location, String artist, String album, String title, int year,
        int track, double bitsPerSecond, int channels, int sampleRate, double duration) {
        return new OggMetadata(location, artist, album, title, year, track, bitsPerSecond, channels, sampleRate, duration);
    }
}
