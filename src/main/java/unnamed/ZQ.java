package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ZQ". It declares no
 * properties of its own.
 */
public class ZQ extends Device2<Object> {

    public static final ZQ INSTANCE = new ZQ();

    private ZQ() {
        super("ZQ", 0);
    }
}
