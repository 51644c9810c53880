package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "mB3". It declares no
 * properties of its own.
 */
public class mB3 extends Device2<Object> {

    public static final mB3 INSTANCE = new mB3();

    private mB3() {
        super("mB3", 0);
    }
}
