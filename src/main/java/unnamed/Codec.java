package unnamed;

/**
 * Sends a request to a worker process and reads back its answer.
 */
public interface Codec {

    Object call(Object request) throws java.io.IOException;
}
