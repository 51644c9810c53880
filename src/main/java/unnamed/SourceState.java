package unnamed;

/**
 * TODO
 */
public interface SourceState {
}
