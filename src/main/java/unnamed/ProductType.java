package unnamed;

/**
 * Product type, as its callers use it.
 */
public class ProductType {
    private Object code;


    public Object getCode() {
        return code;
    }
}
