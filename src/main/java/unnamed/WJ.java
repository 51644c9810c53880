package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "WJ". It declares no
 * properties of its own.
 */
public class WJ extends Device2<Object> {

    public static final WJ INSTANCE = new WJ();

    private WJ() {
        super("WJ", 0);
    }
}
