package unnamed;

/**
 * A protocol descriptor seen as the type of the primitive fields it declares.
 */
public interface PrimitiveType {
}
