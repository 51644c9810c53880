package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "FJ". It declares no
 * properties of its own.
 */
public class FJ extends Device2<Object> {

    public static final FJ INSTANCE = new FJ();

    private FJ() {
        super("FJ", 0);
    }
}
