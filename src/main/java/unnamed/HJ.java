package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "HJ". It declares no
 * properties of its own.
 */
public class HJ extends Device2<Object> {

    public static final HJ INSTANCE = new HJ();

    private HJ() {
        super("HJ", 0);
    }
}
