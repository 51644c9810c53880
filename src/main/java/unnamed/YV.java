package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "YV". It declares no
 * properties of its own.
 */
public class YV extends Device2<Object> {

    public static final YV INSTANCE = new YV();

    private YV() {
        super("YV", 0);
    }
}
