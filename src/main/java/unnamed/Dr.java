package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Dr". It declares no
 * properties of its own.
 */
public class Dr extends Device2<Object> {

    public static final Dr INSTANCE = new Dr();

    private Dr() {
        super("Dr", 0);
    }
}
