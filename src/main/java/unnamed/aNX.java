package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aNX". It declares no
 * properties of its own.
 */
public class aNX extends Device2<Object> {

    public static final aNX INSTANCE = new aNX();

    private aNX() {
        super("aNX", 0);
    }
}
