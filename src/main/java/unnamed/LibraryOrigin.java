package unnamed;

/**
 * Files that come from a library location.
 */
public interface LibraryOrigin extends SourceOrigin {
}
