package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aTN". It declares no
 * properties of its own.
 */
public class aTN extends Device2<Object> {

    public static final aTN INSTANCE = new aTN();

    private aTN() {
        super("aTN", 0);
    }
}
