package unnamed;

/**
 * Gives the color decision list that device colors are looked up in.
 */
public interface CdlProvider {
}
