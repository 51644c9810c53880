package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aNs". It declares no
 * properties of its own.
 */
public class aNs extends Device2<Object> {

    public static final aNs INSTANCE = new aNs();

    private aNs() {
        super("aNs", 0);
    }
}
