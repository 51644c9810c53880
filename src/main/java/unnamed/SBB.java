package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "SBB". It declares no
 * properties of its own.
 */
public class SBB extends Device2<Object> {

    public static final SBB INSTANCE = new SBB();

    private SBB() {
        super("SBB", 0);
    }
}
