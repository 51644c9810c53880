package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aw". It declares no
 * properties of its own.
 */
public class aw extends Device2<Object> {

    public static final aw INSTANCE = new aw();

    private aw() {
        super("aw", 0);
    }
}
