package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "JO". It declares no
 * properties of its own.
 */
public class JO extends Device2<Object> {

    public static final JO INSTANCE = new JO();

    private JO() {
        super("JO", 0);
    }
}
