package unnamed;

/**
 * Describes a product whose properties are merged in.
 */
public interface ProductDescriptor {
}
