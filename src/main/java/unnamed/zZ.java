package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "zZ". It declares no
 * properties of its own.
 */
public class zZ extends Device2<Object> {

    public static final zZ INSTANCE = new zZ();

    private zZ() {
        super("zZ", 0);
    }
}
