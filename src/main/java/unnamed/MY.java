package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "MY". It declares no
 * properties of its own.
 */
public class MY extends Device2<Object> {

    public static final MY INSTANCE = new MY();

    private MY() {
        super("MY", 0);
    }
}
