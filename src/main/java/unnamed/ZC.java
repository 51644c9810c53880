package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ZC". It declares no
 * properties of its own.
 */
public class ZC extends Device2<Object> {

    public static final ZC INSTANCE = new ZC();

    private ZC() {
        super("ZC", 0);
    }
}
