package unnamed;

/**
 * The zone an editor section shows.
 */
public interface ZoneContext {
}
