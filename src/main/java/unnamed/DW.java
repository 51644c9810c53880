package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "DW". It declares no
 * properties of its own.
 */
public class DW extends Device2<Object> {

    public static final DW INSTANCE = new DW();

    private DW() {
        super("DW", 0);
    }
}
