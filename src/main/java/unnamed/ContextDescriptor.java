package unnamed;

/**
 * The descriptor of an object seen as a context (Context2).
 */
public interface ContextDescriptor extends ObjectDescriptor {
}
