package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "YtG". It declares no
 * properties of its own.
 */
public class YtG extends Device2<Object> {

    public static final YtG INSTANCE = new YtG();

    private YtG() {
        super("YtG", 0);
    }
}
