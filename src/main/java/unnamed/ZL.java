package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ZL". It declares no
 * properties of its own.
 */
public class ZL extends Device2<Object> {

    public static final ZL INSTANCE = new ZL();

    private ZL() {
        super("ZL", 0);
    }
}
