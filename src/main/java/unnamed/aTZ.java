package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aTZ". It declares no
 * properties of its own.
 */
public class aTZ extends Device2<Object> {

    public static final aTZ INSTANCE = new aTZ();

    private aTZ() {
        super("aTZ", 0);
    }
}
