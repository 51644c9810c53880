package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ywX". It declares no
 * properties of its own.
 */
public class ywX extends Device2<Object> {

    public static final ywX INSTANCE = new ywX();

    private ywX() {
        super("ywX", 0);
    }
}
