package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aeG". It declares no
 * properties of its own.
 */
public class aeG extends Device2<Object> {

    public static final aeG INSTANCE = new aeG();

    private aeG() {
        super("aeG", 0);
    }
}
