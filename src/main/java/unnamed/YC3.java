package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "YC3". It declares no
 * properties of its own.
 */
public class YC3 extends Device2<Object> {

    public static final YC3 INSTANCE = new YC3();

    private YC3() {
        super("YC3", 0);
    }
}
