package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "WL1". It declares no
 * properties of its own.
 */
public class WL1 extends Device2<Object> {

    public static final WL1 INSTANCE = new WL1();

    private WL1() {
        super("WL1", 0);
    }
}
