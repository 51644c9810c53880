package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "adW". It declares no
 * properties of its own.
 */
public class adW extends Device2<Object> {

    public static final adW INSTANCE = new adW();

    private adW() {
        super("adW", 0);
    }
}
