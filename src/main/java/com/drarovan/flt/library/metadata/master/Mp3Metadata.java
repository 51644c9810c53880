/*
 * Describes an MP3 file by passing its location, tags and stream properties to AudioFileTags. The
 * constructor is protected, so code outside the package builds one through create.
 */
package com.drarovan.flt.library.metadata.master;
import com.drarovan.flt.document.file.LocalFileLocation;

/**
 * Metadata of a MP3 audio file.
 */
public class Mp3Metadata extends AudioFileTags {

    protected Mp3Metadata(LocalFileLocation location, String artist, String album, String title, int year, int track,
        double bitsPerSecond, int channels, int sampleRate, double duration) {
        // All ten values go to AudioFileTags in this order, and that class handles them.
        super(location, artist, album, title, year, track, bitsPerSecond, channels, sampleRate, duration);
    }

    /**
     * The factory adds nothing to the constructor, but it can be reached from any class.
     */
    public static Mp3Metadata create(LocalFileLocation location, String artist, String album, String title, int year,
        int track, double bitsPerSecond, int channels, int sampleRate, double duration) {
        return new Mp3Metadata(location, artist, album, title, year, track, bitsPerSecond, channels, sampleRate, duration);
    }
}
