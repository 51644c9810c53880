package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aaE". It declares no
 * properties of its own.
 */
public class aaE extends Device2<Object> {

    public static final aaE INSTANCE = new aaE();

    private aaE() {
        super("aaE", 0);
    }
}
