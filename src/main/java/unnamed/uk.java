package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "uk". It declares no
 * properties of its own.
 */
public class uk extends Device2<Object> {

    public static final uk INSTANCE = new uk();

    private uk() {
        super("uk", 0);
    }
}
