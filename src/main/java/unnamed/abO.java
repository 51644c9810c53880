package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "abO". It declares no
 * properties of its own.
 */
public class abO extends Device2<Object> {

    public static final abO INSTANCE = new abO();

    private abO() {
        super("abO", 0);
    }
}
