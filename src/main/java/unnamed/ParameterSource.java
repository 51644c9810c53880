package unnamed;

/**
 * Marker type that adds nothing to DataSource.
 */
public interface ParameterSource extends DataSource {
}
