package unnamed;

/**
 * What an event listener hands the events it dispatches to.
 */
@FunctionalInterface
public interface EventTarget {

    /** Handles the events the listener dispatches; a failure to write a file is an IOException. */
    void run() throws java.io.IOException;
}
