package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aPS". It declares no
 * properties of its own.
 */
public class aPS extends Device2<Object> {

    public static final aPS INSTANCE = new aPS();

    private aPS() {
        super("aPS", 0);
    }
}
