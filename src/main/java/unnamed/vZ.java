package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "vZ". It declares no
 * properties of its own.
 */
public class vZ extends Device2<Object> {

    public static final vZ INSTANCE = new vZ();

    private vZ() {
        super("vZ", 0);
    }
}
