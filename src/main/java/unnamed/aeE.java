package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aeE". It declares no
 * properties of its own.
 */
public class aeE extends Device2<Object> {

    public static final aeE INSTANCE = new aeE();

    private aeE() {
        super("aeE", 0);
    }
}
