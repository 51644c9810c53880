package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "YK". It declares no
 * properties of its own.
 */
public class YK extends Device2<Object> {

    public static final YK INSTANCE = new YK();

    private YK() {
        super("YK", 0);
    }
}
