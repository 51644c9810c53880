package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "fZ". It declares no
 * properties of its own.
 */
public class fZ extends Device2<Object> {

    public static final fZ INSTANCE = new fZ();

    private fZ() {
        super("fZ", 0);
    }
}
