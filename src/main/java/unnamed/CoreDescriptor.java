package unnamed;

/**
 * The descriptor of an object seen as a core node.
 */
public interface CoreDescriptor extends ObjectDescriptor {
}
