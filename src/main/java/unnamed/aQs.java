package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aQs". It declares no
 * properties of its own.
 */
public class aQs extends Device2<Object> {

    public static final aQs INSTANCE = new aQs();

    private aQs() {
        super("aQs", 0);
    }
}
