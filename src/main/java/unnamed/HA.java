package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "HA". It declares no
 * properties of its own.
 */
public class HA extends Device2<Object> {

    public static final HA INSTANCE = new HA();

    private HA() {
        super("HA", 0);
    }
}
