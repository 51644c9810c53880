package unnamed;

/**
 * TODO
 */
public interface SourceBase {
}
