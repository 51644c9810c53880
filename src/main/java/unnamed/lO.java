package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "lO". It declares no
 * properties of its own.
 */
public class lO extends Device2<Object> {

    public static final lO INSTANCE = new lO();

    private lO() {
        super("lO", 0);
    }
}
