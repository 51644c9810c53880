package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aPj". It declares no
 * properties of its own.
 */
public class aPj extends Device2<Object> {

    public static final aPj INSTANCE = new aPj();

    private aPj() {
        super("aPj", 0);
    }
}
