package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "LbZ". It declares no
 * properties of its own.
 */
public class LbZ extends Device2<Object> {

    public static final LbZ INSTANCE = new LbZ();

    private LbZ() {
        super("LbZ", 0);
    }
}
