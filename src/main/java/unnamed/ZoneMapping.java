package unnamed;

/**
 * How a played zone was reached: the key and velocity that triggered it.
 */
public interface ZoneMapping {
}
