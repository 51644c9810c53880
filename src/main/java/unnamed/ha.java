package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ha". It declares no
 * properties of its own.
 */
public class ha extends Device2<Object> {

    public static final ha INSTANCE = new ha();

    private ha() {
        super("ha", 0);
    }
}
