package unnamed;

/**
 * The peaks of a waveform as its model keeps them: a ring buffer of signed peak bytes (127 is full
 * scale) and the position the next peak is written at.
 */
public interface PeakData {

    byte[] getBytes();

    /** Where the next peak goes; the newest peaks end just before it. */
    int getPosition();

    /** The size of the ring buffer. */
    int getLength();
}
