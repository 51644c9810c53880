package unnamed;

/**
 * How a control is mapped to a target: the kind of mapping a user asked for.
 */
public interface MappingSpec {
}
