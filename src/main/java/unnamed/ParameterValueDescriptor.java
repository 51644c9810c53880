package unnamed;

/**
 * The descriptor of a parameter value.
 */
public interface ParameterValueDescriptor extends ObjectDescriptor {
}
