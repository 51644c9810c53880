package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "hn". It declares no
 * properties of its own.
 */
public class hn extends Device2<Object> {

    public static final hn INSTANCE = new hn();

    private hn() {
        super("hn", 0);
    }
}
