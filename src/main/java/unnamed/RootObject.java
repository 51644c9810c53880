package unnamed;

/**
 * An element seen at the root level of its chain, as an element's getRootRef hands itself out.
 */
public interface RootObject {
}
