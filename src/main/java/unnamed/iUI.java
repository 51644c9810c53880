package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "iUI". It declares no
 * properties of its own.
 */
public class iUI extends Device2<Object> {

    public static final iUI INSTANCE = new iUI();

    private iUI() {
        super("iUI", 0);
    }
}
