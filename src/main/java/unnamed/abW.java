package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "abW". It declares no
 * properties of its own.
 */
public class abW extends Device2<Object> {

    public static final abW INSTANCE = new abW();

    private abW() {
        super("abW", 0);
    }
}
