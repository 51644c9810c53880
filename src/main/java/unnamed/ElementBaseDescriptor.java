package unnamed;

/**
 * The descriptor that ElementBase answers for its children.
 */
public interface ElementBaseDescriptor extends ObjectDescriptor {
}
