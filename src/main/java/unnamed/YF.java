package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "YF". It declares no
 * properties of its own.
 */
public class YF extends Device2<Object> {

    public static final YF INSTANCE = new YF();

    private YF() {
        super("YF", 0);
    }
}
