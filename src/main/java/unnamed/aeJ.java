package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aeJ". It declares no
 * properties of its own.
 */
public class aeJ extends Device2<Object> {

    public static final aeJ INSTANCE = new aeJ();

    private aeJ() {
        super("aeJ", 0);
    }
}
