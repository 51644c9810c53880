package unnamed;

/**
 * TODO
 */
public interface ZoneEntry {
}
