package unnamed;

/**
 * A parameter of no numeric kind of its own (neither decimal nor integer): shown in a plain value
 * field.
 */
public interface GenericParameter extends ParameterOwner {
}
