package unnamed;

/**
 * The descriptor of a value source.
 */
public interface ValueSourceDescriptor extends ObjectDescriptor {
}
