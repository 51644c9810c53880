package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "WB". It declares no
 * properties of its own.
 */
public class WB extends Device2<Object> {

    public static final WB INSTANCE = new WB();

    private WB() {
        super("WB", 0);
    }
}
