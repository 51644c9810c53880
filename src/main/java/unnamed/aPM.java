package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aPM". It declares no
 * properties of its own.
 */
public class aPM extends Device2<Object> {

    public static final aPM INSTANCE = new aPM();

    private aPM() {
        super("aPM", 0);
    }
}
