package unnamed;

/**
 * What a retrying task queue does with a file whose task failed with an error other than a busy
 * file.
 */
public enum RetryPolicy {
    /** The task of such a file runs once only: later requests for the file are dropped. */
    ONLY_ONCE_IF_ERROR
}
