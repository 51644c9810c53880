package unnamed;

/**
 * Marker type that adds nothing to ParameterDataSource.
 */
public interface ParameterSource extends ParameterDataSource {
}
