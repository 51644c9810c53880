package unnamed;

/**
 * Marker type that ParameterSource3 and ParameterSource4 extend; it declares no members.
 */
public interface ParameterSourceBase {
}
