package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "uUy". It declares no
 * properties of its own.
 */
public class uUy extends Device2<Object> {

    public static final uUy INSTANCE = new uUy();

    private uUy() {
        super("uUy", 0);
    }
}
