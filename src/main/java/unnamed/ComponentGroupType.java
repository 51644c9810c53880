package unnamed;

/**
 * Type of the component groups.
 */
public interface ComponentGroupType {
}
