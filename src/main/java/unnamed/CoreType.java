package unnamed;

/**
 * Marker for the core objects that know their own type.
 */
public interface CoreType extends CoreItem, com.drarovan.ramona.core.Context2 {
}
