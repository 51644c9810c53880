package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "eX". It declares no
 * properties of its own.
 */
public class eX extends Device2<Object> {

    public static final eX INSTANCE = new eX();

    private eX() {
        super("eX", 0);
    }
}
