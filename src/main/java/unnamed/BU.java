package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "BU". It declares no
 * properties of its own.
 */
public class BU extends Device2<Object> {

    public static final BU INSTANCE = new BU();

    private BU() {
        super("BU", 0);
    }
}
