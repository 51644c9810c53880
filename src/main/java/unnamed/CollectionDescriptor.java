package unnamed;

/**
 * The descriptor of a collection node.
 */
public interface CollectionDescriptor extends ObjectDescriptor {
}
