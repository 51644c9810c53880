package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "hT". It declares no
 * properties of its own.
 */
public class hT extends Device2<Object> {

    public static final hT INSTANCE = new hT();

    private hT() {
        super("hT", 0);
    }
}
