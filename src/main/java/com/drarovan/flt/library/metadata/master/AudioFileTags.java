package com.drarovan.flt.library.metadata.master;
import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.File;

import unnamed.FileType2;

/**
 * Metadata of an audio file: its channels, sample rate and duration in seconds, and the title and
 * track tags of formats that carry them (the readers also hand over artist, album, year and bit
 * rate, which nothing reads). Split by role (D2) from
 * AudioMetadata, the metadata of audio clips that the library browser lists with a preview.
 */
public abstract class AudioFileTags implements FileMetadata, AudioFileMetadata {

    private LocalFileLocation location;
    private File file;
    private final long fileSize;
    private final long lastModified;
    private final int channels;
    private final int sampleRate;
    private final double duration;
    private final String title;
    private final int track;

    protected AudioFileTags(LocalFileLocation location, String artist, String album, String title, int year, int track,
        double bitsPerSecond, int channels, int sampleRate, double duration) {
        this.location = location;
        this.file = location.getFile();
        this.fileSize = file.length();
        this.lastModified = file.lastModified();
        this.title = title;
        this.track = track;
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.duration = duration;
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public LocalFileLocation getLocation() {
        return location;
    }

    /** Points the metadata at the file; the sizes and tags read stay as they were. */
    @Override
    public void setFile(File file) {
        this.location = new LocalFileLocation(file);
        this.file = file;
    }

    @Override
    public FileType2 getFileType() {
        return FileType2.findByFile(file);
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public long getLastModified() {
        return lastModified;
    }

    public int getChannels() {
        return channels;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /** The length in seconds. */
    @Override
    public double getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public int getTrack() {
        return track;
    }
}
