package unnamed;

/**
 * An object that holds sources.
 */
public interface SourceContainer {
}
