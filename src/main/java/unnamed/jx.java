package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "jx". It declares no
 * properties of its own.
 */
public class jx extends Device2<Object> {

    public static final jx INSTANCE = new jx();

    private jx() {
        super("jx", 0);
    }
}
