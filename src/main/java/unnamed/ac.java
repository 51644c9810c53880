package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ac". It declares no
 * properties of its own.
 */
public class ac extends Device2<Object> {

    public static final ac INSTANCE = new ac();

    private ac() {
        super("ac", 0);
    }
}
