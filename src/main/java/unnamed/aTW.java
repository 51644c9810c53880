package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aTW". It declares no
 * properties of its own.
 */
public class aTW extends Device2<Object> {

    public static final aTW INSTANCE = new aTW();

    private aTW() {
        super("aTW", 0);
    }
}
