package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "VtW". It declares no
 * properties of its own.
 */
public class VtW extends Device2<Object> {

    public static final VtW INSTANCE = new VtW();

    private VtW() {
        super("VtW", 0);
    }
}
