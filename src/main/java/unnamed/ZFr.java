package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ZFr". It declares no
 * properties of its own.
 */
public class ZFr extends Device2<Object> {

    public static final ZFr INSTANCE = new ZFr();

    private ZFr() {
        super("ZFr", 0);
    }
}
