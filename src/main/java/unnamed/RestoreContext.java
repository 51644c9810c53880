package unnamed;

/**
 * What a restored state is read in: the document being loaded.
 */
public interface RestoreContext {
}
