package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "AxT". It declares no
 * properties of its own.
 */
public class AxT extends Device2<Object> {

    public static final AxT INSTANCE = new AxT();

    private AxT() {
        super("AxT", 0);
    }
}
