package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aaT". It declares no
 * properties of its own.
 */
public class aaT extends Device2<Object> {

    public static final aaT INSTANCE = new aaT();

    private aaT() {
        super("aaT", 0);
    }
}
