package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aaJ". It declares no
 * properties of its own.
 */
public class aaJ extends Device2<Object> {

    public static final aaJ INSTANCE = new aaJ();

    private aaJ() {
        super("aaJ", 0);
    }
}
