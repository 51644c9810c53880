package unnamed;

/**
 * Receives messages: notes, warnings and errors from a message source, and the steps of a write
 * job. Each method does nothing unless overridden.
 */
public interface MessageSink {

    default void info(MessageSource source, String message) {
    }

    default void warn(MessageSource source, String message) {
    }

    default void error(MessageSource source, String message) {
    }

    /** A warning with a longer explanation. */
    default void detail(MessageSource source, String message, String detail) {
    }

    default void onStart(WriteJob job, String source, String target) {
    }

    default void onFinished(WriteJob job, String message) {
    }

    default void onError(WriteJob job, String message) {
    }

    default void onProgress(WriteJob job, String message) {
    }
}
