package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "BL". It declares no
 * properties of its own.
 */
public class BL extends Device2<Object> {

    public static final BL INSTANCE = new BL();

    private BL() {
        super("BL", 0);
    }
}
