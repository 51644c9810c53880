package unnamed;

/**
 * The audio that a sample reference plays, such as a sample buffer.
 */
public interface SampleSource {

    /** The length of the audio. */
    int getLength();

    /** The path of the audio's file, or null for audio that has none. */
    default String getFilePath() {
        return null;
    }

    /** The audio of a file: as long, in sample frames, as the file's length at its sample rate. */
    static SampleSource of(AudioFileInfo file) {
        final int frames = (int) Math.round(file.getLength() * file.getSampleRate());
        final String path = file.getFile() != null ? file.getFile().getPath() : null;
        return new SampleSource() {
            @Override
            public int getLength() {
                return frames;
            }

            @Override
            public String getFilePath() {
                return path;
            }
        };
    }
}
