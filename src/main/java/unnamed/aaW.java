package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aaW". It declares no
 * properties of its own.
 */
public class aaW extends Device2<Object> {

    public static final aaW INSTANCE = new aaW();

    private aaW() {
        super("aaW", 0);
    }
}
