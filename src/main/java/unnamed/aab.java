package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aab". It declares no
 * properties of its own.
 */
public class aab extends Device2<Object> {

    public static final aab INSTANCE = new aab();

    private aab() {
        super("aab", 0);
    }
}
