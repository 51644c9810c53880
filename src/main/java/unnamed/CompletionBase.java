package unnamed;

/**
 * The completion a slot hands its callback to.
 */
public interface CompletionBase extends Completion {
}
