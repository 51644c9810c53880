package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "POn". It declares no
 * properties of its own.
 */
public class POn extends Device2<Object> {

    public static final POn INSTANCE = new POn();

    private POn() {
        super("POn", 0);
    }
}
