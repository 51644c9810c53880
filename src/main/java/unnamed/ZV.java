package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ZV". It declares no
 * properties of its own.
 */
public class ZV extends Device2<Object> {

    public static final ZV INSTANCE = new ZV();

    private ZV() {
        super("ZV", 0);
    }
}
