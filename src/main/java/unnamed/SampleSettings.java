package unnamed;

/**
 * The sample rate and buffer size audio is processed with.
 */
public class SampleSettings {

    private final int sampleRate;
    private final int bufferSize;

    public SampleSettings(int sampleRate, int bufferSize) {
        this.sampleRate = sampleRate;
        this.bufferSize = bufferSize;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getBufferSize() {
        return bufferSize;
    }
}
