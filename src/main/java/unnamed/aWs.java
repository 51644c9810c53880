package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aWs". It declares no
 * properties of its own.
 */
public class aWs extends Device2<Object> {

    public static final aWs INSTANCE = new aWs();

    private aWs() {
        super("aWs", 0);
    }
}
