package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "WV". It declares no
 * properties of its own.
 */
public class WV extends Device2<Object> {

    public static final WV INSTANCE = new WV();

    private WV() {
        super("WV", 0);
    }
}
