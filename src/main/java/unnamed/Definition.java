package unnamed;

/**
 * A type definition: the descriptor an object was defined by.
 */
public interface Definition extends ObjectDescriptor {
}
