package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aPG". It declares no
 * properties of its own.
 */
public class aPG extends Device2<Object> {

    public static final aPG INSTANCE = new aPG();

    private aPG() {
        super("aPG", 0);
    }
}
