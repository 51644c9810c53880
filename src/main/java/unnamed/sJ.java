package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "sJ". It declares no
 * properties of its own.
 */
public class sJ extends Device2<Object> {

    public static final sJ INSTANCE = new sJ();

    private sJ() {
        super("sJ", 0);
    }
}
