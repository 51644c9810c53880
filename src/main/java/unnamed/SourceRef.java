package unnamed;

/**
 * TODO
 */
public interface SourceRef {
}
