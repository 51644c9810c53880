package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ga1". It declares no
 * properties of its own.
 */
public class ga1 extends Device2<Object> {

    public static final ga1 INSTANCE = new ga1();

    private ga1() {
        super("ga1", 0);
    }
}
