package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "jX". It declares no
 * properties of its own.
 */
public class jX extends Device2<Object> {

    public static final jX INSTANCE = new jX();

    private jX() {
        super("jX", 0);
    }
}
