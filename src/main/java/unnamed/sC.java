package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "sC". It declares no
 * properties of its own.
 */
public class sC extends Device2<Object> {

    public static final sC INSTANCE = new sC();

    private sC() {
        super("sC", 0);
    }
}
