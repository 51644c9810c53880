package unnamed;

/**
 * The audio format a project's engine runs at: sample rate in hertz and block size in samples.
 */
public interface AudioSettings {

    int getSampleRate();

    int getBlockSize();
}
