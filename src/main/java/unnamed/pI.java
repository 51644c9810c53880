package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "pI". It declares no
 * properties of its own.
 */
public class pI extends Device2<Object> {

    public static final pI INSTANCE = new pI();

    private pI() {
        super("pI", 0);
    }
}
