package unnamed;

/**
 * Marker interface adding no members to Configurable.
 */
public interface ConfigurableMarker extends Configurable {
}
