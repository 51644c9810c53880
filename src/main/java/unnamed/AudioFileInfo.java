package unnamed;

import java.io.File;

/**
 * The format of an audio file: the file, its length in seconds, its sample rate and its number of
 * channels.
 */
public final class AudioFileInfo implements AudioFile {
    private final File file;
    private final double length;
    private final int sampleRate;
    private final int channelCount;

    private AudioFileInfo(File file, double length, int sampleRate, int channelCount) {
        this.file = file;
        this.length = length;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }

    public static AudioFileInfo create(File file, double length, int sampleRate, int channelCount) {
        return new AudioFileInfo(file, length, sampleRate, channelCount);
    }

    public File getFile() {
        return file;
    }

    /** The length in seconds. */
    @Override
    public double getLength() {
        return length;
    }

    public int getSampleRate() {
        return sampleRate;
    }
}
