package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "VT". It declares no
 * properties of its own.
 */
public class VT extends Device2<Object> {

    public static final VT INSTANCE = new VT();

    private VT() {
        super("VT", 0);
    }
}
