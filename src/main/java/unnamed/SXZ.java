package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "SXZ". It declares no
 * properties of its own.
 */
public class SXZ extends Device2<Object> {

    public static final SXZ INSTANCE = new SXZ();

    private SXZ() {
        super("SXZ", 0);
    }
}
