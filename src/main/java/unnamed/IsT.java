package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "IsT". It declares no
 * properties of its own.
 */
public class IsT extends Device2<Object> {

    public static final IsT INSTANCE = new IsT();

    private IsT() {
        super("IsT", 0);
    }
}
