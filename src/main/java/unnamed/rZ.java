package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "rZ". It declares no
 * properties of its own.
 */
public class rZ extends Device2<Object> {

    public static final rZ INSTANCE = new rZ();

    private rZ() {
        super("rZ", 0);
    }
}
