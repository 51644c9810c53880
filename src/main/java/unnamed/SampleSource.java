package unnamed;

/**
 * The audio that a sample reference plays, such as a sample buffer.
 */
public interface SampleSource {

    /** The length of the audio. */
    int getLength();

    /** The audio of a file: as long, in sample frames, as the file's length at its sample rate. */
    static SampleSource of(AudioFileInfo file) {
        final int frames = (int) Math.round(file.getLength() * file.getSampleRate());
        return () -> frames;
    }
}
