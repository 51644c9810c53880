package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "cpN". It declares no
 * properties of its own.
 */
public class cpN extends Device2<Object> {

    public static final cpN INSTANCE = new cpN();

    private cpN() {
        super("cpN", 0);
    }
}
