package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "adZ". It declares no
 * properties of its own.
 */
public class adZ extends Device2<Object> {

    public static final adZ INSTANCE = new adZ();

    private adZ() {
        super("adZ", 0);
    }
}
