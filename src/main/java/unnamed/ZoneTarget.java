package unnamed;

/**
 * A holder that samples can be inserted into as zones.
 */
public interface ZoneTarget {
}
