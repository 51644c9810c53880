package unnamed;

/**
 * Type of the objects that mappings and modulations can target.
 */
public interface TargetType {
}
