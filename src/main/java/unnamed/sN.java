package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "sN". It declares no
 * properties of its own.
 */
public class sN extends Device2<Object> {

    public static final sN INSTANCE = new sN();

    private sN() {
        super("sN", 0);
    }
}
