package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aTG". It declares no
 * properties of its own.
 */
public class aTG extends Device2<Object> {

    public static final aTG INSTANCE = new aTG();

    private aTG() {
        super("aTG", 0);
    }
}
