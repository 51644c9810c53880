package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "r". It declares no
 * properties of its own.
 */
public class r extends Device2<Object> {

    public static final r INSTANCE = new r();

    private r() {
        super("r", 0);
    }
}
