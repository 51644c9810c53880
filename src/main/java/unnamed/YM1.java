package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "YM1". It declares no
 * properties of its own.
 */
public class YM1 extends Device2<Object> {

    public static final YM1 INSTANCE = new YM1();

    private YM1() {
        super("YM1", 0);
    }
}
