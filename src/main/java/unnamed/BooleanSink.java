package unnamed;

/**
 * Marks boolean lists that can be written to.
 */
public interface BooleanSink {
}
