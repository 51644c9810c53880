package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "VZ". It declares no
 * properties of its own.
 */
public class VZ extends Device2<Object> {

    public static final VZ INSTANCE = new VZ();

    private VZ() {
        super("VZ", 0);
    }
}
