package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "wW". It declares no
 * properties of its own.
 */
public class wW extends Device2<Object> {

    public static final wW INSTANCE = new wW();

    private wW() {
        super("wW", 0);
    }
}
