package unnamed;

/**
 * Keeps a small state of its own in a buffer that is stored with the project.
 */
public interface StateBufferHandler {

    /** The number of bytes the state takes. */
    int getStateSize();

    int getStateVersion();

    void readState(java.nio.ByteBuffer buffer);

    void writeState(java.nio.ByteBuffer buffer);

    void resetState();
}
