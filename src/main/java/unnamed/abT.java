package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "abT". It declares no
 * properties of its own.
 */
public class abT extends Device2<Object> {

    public static final abT INSTANCE = new abT();

    private abT() {
        super("abT", 0);
    }
}
