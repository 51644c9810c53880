package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "xO". It declares no
 * properties of its own.
 */
public class xO extends Device2<Object> {

    public static final xO INSTANCE = new xO();

    private xO() {
        super("xO", 0);
    }
}
