package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "HZ". It declares no
 * properties of its own.
 */
public class HZ extends Device2<Object> {

    public static final HZ INSTANCE = new HZ();

    private HZ() {
        super("HZ", 0);
    }
}
