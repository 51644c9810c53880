package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "YY". It declares no
 * properties of its own.
 */
public class YY extends Device2<Object> {

    public static final YY INSTANCE = new YY();

    private YY() {
        super("YY", 0);
    }
}
