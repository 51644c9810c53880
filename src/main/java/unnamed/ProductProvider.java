package unnamed;

/**
 * Gives the id of the product it stands for.
 */
public interface ProductProvider {
    Object getProductId();
}
