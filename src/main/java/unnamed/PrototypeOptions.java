package unnamed;

/**
 * The options of a prototype descriptor.
 */
public interface PrototypeOptions extends ObjectDescriptor {
}
