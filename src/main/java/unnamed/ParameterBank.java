package unnamed;

/**
 * Marker type adding no members to ParameterBase.
 */
public interface ParameterBank extends ParameterBase2 {
}
