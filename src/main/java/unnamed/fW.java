package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "fW". It declares no
 * properties of its own.
 */
public class fW extends Device2<Object> {

    public static final fW INSTANCE = new fW();

    private fW() {
        super("fW", 0);
    }
}
