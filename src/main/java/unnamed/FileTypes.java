package unnamed;

/**
 * The file kinds the program asks for by role rather than by class.
 */
public final class FileTypes {

    private FileTypes() {
    }

    /**
     * The kind of sample files: wave audio, the form a sample is cached and stored in.
     */
    public static FileKinds sample() {
        return WaveFileKind.getInstance();
    }
}
