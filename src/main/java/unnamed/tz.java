package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "tz". It declares no
 * properties of its own.
 */
public class tz extends Device2<Object> {

    public static final tz INSTANCE = new tz();

    private tz() {
        super("tz", 0);
    }
}
