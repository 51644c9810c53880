package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ade". It declares no
 * properties of its own.
 */
public class ade extends Device2<Object> {

    public static final ade INSTANCE = new ade();

    private ade() {
        super("ade", 0);
    }
}
