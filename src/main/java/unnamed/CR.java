package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "CR". It declares no
 * properties of its own.
 */
public class CR extends Device2<Object> {

    public static final CR INSTANCE = new CR();

    private CR() {
        super("CR", 0);
    }
}
