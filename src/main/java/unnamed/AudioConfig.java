/*
 * Holds a sample rate and buffer size pair with value equality, so two configs with the same
 * numbers compare equal and hash alike; both fields are final.
 */
package unnamed;

/**
 * The sample rate and buffer size an audio engine runs at.
 */
public final class AudioConfig {

    /** The rate and size used when nothing else is configured. */
    public static final int DEFAULT_SAMPLE_RATE = 44100;
    public static final int DEFAULT_BUFFER_SIZE = 512;

    private final int sampleRate;
    private final int bufferSize;

    /**
     * Neither value is range-checked; zero or negative numbers are kept as given.
     */
    public AudioConfig(int sampleRate, int bufferSize) {
        this.sampleRate = sampleRate;
        this.bufferSize = bufferSize;
    }

    public static AudioConfig defaults() {
        return new AudioConfig(DEFAULT_SAMPLE_RATE, DEFAULT_BUFFER_SIZE);
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AudioConfig && ((AudioConfig) o).sampleRate == sampleRate
            && ((AudioConfig) o).bufferSize == bufferSize;
    }

    @Override
    public int hashCode() {
        // For the defaults, 44100 * 31 + 512 gives 1367612.
        return sampleRate * 31 + bufferSize;
    }

    @Override
    public String toString() {
        // The defaults print as "44100 Hz, 512 samples".
        return sampleRate + " Hz, " + bufferSize + " samples";
    }
}
