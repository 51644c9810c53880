package unnamed;

/**
 * The descriptor of an object seen as a state object.
 */
public interface StateDescriptor extends ObjectDescriptor {
}
