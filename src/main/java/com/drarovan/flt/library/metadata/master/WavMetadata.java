/*
 * Describes a WAV file. AudioFileTags gets no tags and a duration in seconds derived from the
 * sample count, and the sample size and length in samples are kept here.
 */
package com.drarovan.flt.library.metadata.master;
import com.drarovan.flt.document.file.LocalFileLocation;

/**
 * Metadata of a WAV file: besides the audio fields, its sample size and length in samples.
 */
public class WavMetadata extends AudioFileTags {

    private final int bitsPerSample;
    private final long durationInSamples;

    protected WavMetadata(LocalFileLocation location, int channels, int sampleRate, int bitsPerSample, int bitsPerSecond,
        long durationInSamples) {
        // Seconds equal samples divided by rate, so 441000 samples at 44100 Hz give 10.0; a rate
        // of zero or below gives 0.0 instead.
        super(location, null, null, null, 0, 0, bitsPerSecond, channels, sampleRate,
            sampleRate > 0 ? durationInSamples / (double) sampleRate : 0.0);
        this.bitsPerSample = bitsPerSample;
        this.durationInSamples = durationInSamples;
    }

    public static WavMetadata create(LocalFileLocation location, int channels, int sampleRate, int bitsPerSample,
        int bitsPerSecond, long durationInSamples) {
        return new WavMetadata(location, channels, sampleRate, bitsPerSample, bitsPerSecond, durationInSamples);
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }

    public long getDurationInSamples() {
        return durationInSamples;
    }
}
