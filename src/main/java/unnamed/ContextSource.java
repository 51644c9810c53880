package unnamed;

/**
 * Something that action contexts can be found from, such as a track or a node of the document.
 */
public interface ContextSource {
}
