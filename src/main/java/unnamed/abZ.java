package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "abZ". It declares no
 * properties of its own.
 */
public class abZ extends Device2<Object> {

    public static final abZ INSTANCE = new abZ();

    private abZ() {
        super("abZ", 0);
    }
}
