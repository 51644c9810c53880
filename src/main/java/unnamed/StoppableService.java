package unnamed;

/**
 * A service that can be asked to stop, and released once it is no longer used.
 */
public interface StoppableService {

    void stop();

    void release();
}
