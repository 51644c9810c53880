package unnamed;

/**
 * A file that is not a WAV file this program reads or writes.
 */
public class WavException extends Exception {

    public WavException(String message) {
        super(message);
    }
}
