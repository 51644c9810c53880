package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "WY". It declares no
 * properties of its own.
 */
public class WY extends Device2<Object> {

    public static final WY INSTANCE = new WY();

    private WY() {
        super("WY", 0);
    }
}
