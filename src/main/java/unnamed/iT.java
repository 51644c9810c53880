package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "iT". It declares no
 * properties of its own.
 */
public class iT extends Device2<Object> {

    public static final iT INSTANCE = new iT();

    private iT() {
        super("iT", 0);
    }
}
