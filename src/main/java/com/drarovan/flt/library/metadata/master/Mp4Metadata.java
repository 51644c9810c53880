/*
 * Describes an MP4/AAC audio file and adds no fields of its own. AudioFileTags receives the
 * location, the tag values and the stream properties.
 */
package com.drarovan.flt.library.metadata.master;
import com.drarovan.flt.document.file.LocalFileLocation;

/**
 * Metadata of a MP4/AAC audio file.
 */
public class Mp4Metadata extends AudioFileTags {

    protected Mp4Metadata(LocalFileLocation location, String artist, String album, String title, int year, int track,
        double bitsPerSecond, int channels, int sampleRate, double duration) {
        // The arguments pass on in their given order, so artist stays first and duration last.
        super(location, artist, album, title, year, track, bitsPerSecond, channels, sampleRate, duration);
    }

    /**
     * Public entry point, since the constructor is only visible to subclasses and to this package.
     */
    public static Mp4Metadata create(LocalFileLocation location, String artist, String album, String title, int year,
        int track, double bitsPerSecond, int channels, int sampleRate, double duration) {
        return new Mp4Metadata(location, artist, album, title, year, track, bitsPerSecond, channels, sampleRate, duration);
    }
}
