package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "BzL". It declares no
 * properties of its own.
 */
public class BzL extends Device2<Object> {

    public static final BzL INSTANCE = new BzL();

    private BzL() {
        super("BzL", 0);
    }
}
