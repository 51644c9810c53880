package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aRN". It declares no
 * properties of its own.
 */
public class aRN extends Device2<Object> {

    public static final aRN INSTANCE = new aRN();

    private aRN() {
        super("aRN", 0);
    }
}
