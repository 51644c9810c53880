package unnamed;

/**
 * Where the files of a source come from.
 */
public interface SourceOrigin {
}
