package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "sX". It declares no
 * properties of its own.
 */
public class sX extends Device2<Object> {

    public static final sX INSTANCE = new sX();

    private sX() {
        super("sX", 0);
    }
}
