package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "oi". It declares no
 * properties of its own.
 */
public class oi extends Device2<Object> {

    public static final oi INSTANCE = new oi();

    private oi() {
        super("oi", 0);
    }
}
