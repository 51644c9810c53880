package unnamed;

/**
 * A product as the license server names it, by code.
 */
public class ProductType {

    private final String code;

    public ProductType(final String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
