package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Fi". It declares no
 * properties of its own.
 */
public class Fi extends Device2<Object> {

    public static final Fi INSTANCE = new Fi();

    private Fi() {
        super("Fi", 0);
    }
}
