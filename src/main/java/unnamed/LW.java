package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "LW". It declares no
 * properties of its own.
 */
public class LW extends Device2<Object> {

    public static final LW INSTANCE = new LW();

    private LW() {
        super("LW", 0);
    }
}
