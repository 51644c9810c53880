package unnamed;

/**
 * The format of the clips of a source track, as copies into the launcher take it.
 */
public interface SourceFormat extends ArrangerSourceFormat {
}
