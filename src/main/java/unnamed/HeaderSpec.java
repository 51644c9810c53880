package unnamed;

/**
 * Describes the header an editor makes for its timeline: its type names what the header shows.
 */
public interface HeaderSpec {

}
