package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "bF". It declares no
 * properties of its own.
 */
public class bF extends Device2<Object> {

    public static final bF INSTANCE = new bF();

    private bF() {
        super("bF", 0);
    }
}
