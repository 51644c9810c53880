package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "YR". It declares no
 * properties of its own.
 */
public class YR extends Device2<Object> {

    public static final YR INSTANCE = new YR();

    private YR() {
        super("YR", 0);
    }
}
