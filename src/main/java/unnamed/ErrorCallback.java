package unnamed;

/**
 * A completion that failures of an import are reported to.
 */
public interface ErrorCallback extends Completion {
}
