package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "KHZ". It declares no
 * properties of its own.
 */
public class KHZ extends Device2<Object> {

    public static final KHZ INSTANCE = new KHZ();

    private KHZ() {
        super("KHZ", 0);
    }
}
