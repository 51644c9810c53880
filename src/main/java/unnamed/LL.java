package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "LL". It declares no
 * properties of its own.
 */
public class LL extends Device2<Object> {

    public static final LL INSTANCE = new LL();

    private LL() {
        super("LL", 0);
    }
}
