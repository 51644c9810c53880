package unnamed;

/**
 * The format of arranger clips copied to the launcher.
 */
public interface ArrangerSourceFormat {
}
