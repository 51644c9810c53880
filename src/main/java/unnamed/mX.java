package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "mX". It declares no
 * properties of its own.
 */
public class mX extends Device2<Object> {

    public static final mX INSTANCE = new mX();

    private mX() {
        super("mX", 0);
    }
}
