package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "gc". It declares no
 * properties of its own.
 */
public class gc extends Device2<Object> {

    public static final gc INSTANCE = new gc();

    private gc() {
        super("gc", 0);
    }
}
