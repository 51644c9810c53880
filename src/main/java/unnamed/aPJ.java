package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aPJ". It declares no
 * properties of its own.
 */
public class aPJ extends Device2<Object> {

    public static final aPJ INSTANCE = new aPJ();

    private aPJ() {
        super("aPJ", 0);
    }
}
