package unnamed;

/**
 * Content that is the source of a routing.
 */
public interface SourceContent {
}
