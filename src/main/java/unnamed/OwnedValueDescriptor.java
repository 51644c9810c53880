package unnamed;

/**
 * The descriptor of an owned value.
 */
public interface OwnedValueDescriptor extends ObjectDescriptor {
}
