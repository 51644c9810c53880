package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "dX". It declares no
 * properties of its own.
 */
public class dX extends Device2<Object> {

    public static final dX INSTANCE = new dX();

    private dX() {
        super("dX", 0);
    }
}
