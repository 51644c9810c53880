package unnamed;

/**
 * Describes a product whose properties are merged in: its major version and edition.
 */
public interface ProductDescriptor {

    int getVersion();

    String getEdition();
}
