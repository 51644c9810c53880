package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aPc". It declares no
 * properties of its own.
 */
public class aPc extends Device2<Object> {

    public static final aPc INSTANCE = new aPc();

    private aPc() {
        super("aPc", 0);
    }
}
