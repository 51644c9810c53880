package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "iI". It declares no
 * properties of its own.
 */
public class iI extends Device2<Object> {

    public static final iI INSTANCE = new iI();

    private iI() {
        super("iI", 0);
    }
}
